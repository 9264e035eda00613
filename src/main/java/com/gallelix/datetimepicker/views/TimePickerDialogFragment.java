/*
 * Shows a dialog with an hours wheel (00 to 23) and a minutes wheel (00 to 59), both started on a
 * time taken from the arguments. T inflates the layout, binds the views and reads the request code
 * and styling from the Bundle through applyArguments. It then fills both wheels with numbers() and
 * sets them to the current hour and minute. HourListener and MinuteListener are attached only
 * after that positioning is done. N keeps the host context as callback only when it implements
 * PickerCallback.
 */
package com.gallelix.datetimepicker.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.picker.binding.HourListener;
import app.picker.binding.MinuteListener;
import app.picker.core.PickerCallback;
import app.picker.item.TextItem;

import com.gallelix.datetimepicker.CircularListView;
import com.gallelix.nuggetgameandroid.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

/**
 * A dialog with an hour and a minute wheel. Select hands the time to the host activity (a
 * PickerCallback) with the request code given as "listener_id"; Cancel only closes.
 */
public class TimePickerDialogFragment extends k.m.b.DialogFragment {

    /** The settings the dialog is shown with; they travel in its arguments. */
    public static class Builder {
        public int listenerId;
        public int title;
        public int buttonTitle;
        public int textSize;
        public int textColor;
        public int selectedTextColor;
        public ColorStateList buttonColor;
        public DateTime selectedDateTime;

        public Builder(int listenerId) {
            this.listenerId = listenerId;
        }
    }

    /**
     * These views are read right after the view binding is constructed in T, so that binding has
     * to set them first.
     */
    public TextView tvTitle;
    public CircularListView lvHours;
    public View vDoublePoint1;
    public View vDoublePoint2;
    public CircularListView lvMinutes;
    public TextView tvCancel;
    public TextView tvSelect;

    /**
     * Stays null when the host context does not implement PickerCallback.
     */
    public PickerCallback callback;
    /**
     * Read from "listener_id"; Bundle.getInt gives 0 when the key is absent.
     */
    public int requestCode;
    /** The time on the wheels; HourListener and MinuteListener keep it up to date. */
    public DateTime currentTime;

    @Override
    public void N(Context context) {
        // The instanceof check means a host that is not a PickerCallback leaves callback null
        // instead of causing a ClassCastException.
        if (context instanceof PickerCallback) {
            callback = (PickerCallback) context;
        }
    }

    @Override
    public void Q(Bundle savedInstanceState) {
        // STYLE_NO_TITLE drops the dialog window's own title bar, so any title shown comes from
        // tvTitle in the layout.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_picker_dialog, container, false);
        new TimePickerDialogFragment_ViewBinding(this, view);
        // With no arguments an empty Bundle is used, so every getInt below returns 0 and
        // getSerializable returns null, and the defaults apply.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        requestCode = args.getInt("listener_id");
        applyArguments(args, tvTitle, tvSelect, tvCancel, lvHours, lvMinutes);

        currentTime = (DateTime) args.getSerializable("selected_date_time");
        // A missing "selected_date_time" falls back to the current time.
        if (currentTime == null) {
            currentTime = new DateTime();
        }
        lvHours.setItems(numbers(0, 23, "%02d"));
        // The hour of day, 0 to 23, is also the index into the 24 items, so 14:05 selects index 14
        // ("14"). Minutes work the same way, so 05 selects index 5.
        lvHours.selectedIndex = currentTime.getChronology().hourOfDay().get(currentTime.getMillis());
        lvHours.onSelectionChanged();
        lvMinutes.setItems(numbers(0, 59, "%02d"));
        lvMinutes.selectedIndex = currentTime.getChronology().minuteOfHour().get(currentTime.getMillis());
        lvMinutes.onSelectionChanged();
        // The listeners are set after both wheels are positioned, so no item listener exists while
        // the starting indices are assigned.
        lvHours.setItemListener(new HourListener(this));
        lvMinutes.setItemListener(new MinuteListener(this));
        return view;
    }

    public void close(boolean allowStateLoss, boolean fromOnDismiss) {
        D0(allowStateLoss, fromOnDismiss);
    }

    /**
     * Both ends are included: numbers(0, 23, "%02d") gives 24 items, "00" to "23". Locale.ROOT
     * keeps the digits ASCII whatever the device locale. If from is one more than to, the list is
     * empty. If from is larger than that, the capacity is negative and ArrayList throws.
     */
    static List<TextItem> numbers(int from, int to, String format) {
        List<TextItem> items = new ArrayList<>(to - from + 1);
        for (int i = from; i <= to; i++) {
            items.add(new TextItem(String.format(Locale.ROOT, format, i)));
        }
        return items;
    }

    /**
     * Title, button label, text size and colours from the arguments; a zero or absent value keeps
     * the layout's own.
     */
    static void applyArguments(Bundle args, TextView title, TextView select, TextView cancel,
            CircularListView... wheels) {
        // A zero title hides the title view, so here zero does not keep the layout's text.
        if (args.getInt("title") != 0) {
            title.setText(args.getInt("title"));
        } else {
            title.setVisibility(View.GONE);
        }
        // Only the select button's label can change; cancel keeps its layout text.
        if (args.getInt("BUTTON_title") != 0) {
            select.setText(args.getInt("BUTTON_title"));
        }
        // The one colour state list is applied to both buttons.
        ColorStateList buttonColor = args.getParcelable("color_button");
        if (buttonColor != null) {
            select.setTextColor(buttonColor);
            cancel.setTextColor(buttonColor);
        }
        // Every wheel passed gets the same size and colours. Because 0 means unset, a colour int
        // of 0 is never applied.
        for (CircularListView wheel : wheels) {
            if (args.getInt("text_size") != 0) {
                wheel.setTextSize(args.getInt("text_size"));
            }
            if (args.getInt("color_text") != 0) {
                wheel.textColor = args.getInt("color_text");
            }
            if (args.getInt("color_text_selected") != 0) {
                wheel.selectedTextColor = args.getInt("color_text_selected");
            }
        }
    }
}
