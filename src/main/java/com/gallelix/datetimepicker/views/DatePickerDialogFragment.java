package com.gallelix.datetimepicker.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.picker.binding.DatePickerItemListener;
import app.picker.binding.DatePickerListener;
import app.picker.binding.YearListener;
import app.picker.core.PickerCallback;
import app.picker.item.DateItem;

import com.gallelix.datetimepicker.CircularListView;
import com.gallelix.nuggetgameandroid.R;

import java.util.ArrayList;
import java.util.List;

import common.util.ViewUtils;

import org.joda.time.DateTime;

/**
 * A dialog with a year, a month and a day wheel between minDate and maxDate. Select hands the date
 * to the host activity (a PickerCallback) with the request code given as "listener_id"; Cancel
 * only closes. DatePickerListener turns the year wheel, DatePickerItemListener the month wheel
 * and YearListener the day wheel.
 */
public class DatePickerDialogFragment extends k.m.b.DialogFragment {

    public TextView tvTitle;
    public TextView tvDate;
    public CircularListView lvYear;
    public CircularListView lvMonth;
    public CircularListView lvDay;
    public TextView tvCancel;
    public TextView tvSelect;

    public PickerCallback callback;
    public int requestCode;
    /** The date on the wheels; the wheel listeners keep it up to date. */
    public DateTime currentDate;
    public DateTime minDate;
    public DateTime maxDate;
    /** Bit 0x10: in the years of minDate and maxDate only the months from and up to them show. */
    public int flags;
    /** The twelve months; visibleItems is the part of them the month wheel shows. */
    public List<DateItem> allItems;
    public List<DateItem> visibleItems;

    @Override
    public void N(Context context) {
        if (context instanceof PickerCallback) {
            callback = (PickerCallback) context;
        }
    }

    @Override
    public void Q(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_date_picker_dialog, container, false);
        new DatePickerDialogFragment_ViewBinding(this, view);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        requestCode = args.getInt("listener_id");
        flags = args.getInt("flags");
        TimePickerDialogFragment.applyArguments(args, tvTitle, tvSelect, tvCancel, lvYear, lvMonth,
                lvDay);

        currentDate = (DateTime) args.getSerializable("selected_date_time");
        if (currentDate == null) {
            currentDate = new DateTime();
        }
        // Without limits the wheels span a hundred years either side of the date.
        minDate = (DateTime) args.getSerializable("min_date");
        if (minDate == null) {
            minDate = currentDate.withMillis(currentDate.getChronology().year().set(currentDate.getMillis(), currentDate.getYear() - 100));
        }
        maxDate = (DateTime) args.getSerializable("max_date");
        if (maxDate == null) {
            maxDate = currentDate.withMillis(currentDate.getChronology().year().set(currentDate.getMillis(), currentDate.getYear() + 100));
        }
        allItems = new ArrayList<>(12);
        for (int month = 1; month <= 12; month++) {
            allItems.add(new DateItem(month));
        }
        visibleItems = allItems;
        lvYear.setItems(TimePickerDialogFragment.numbers(minDate.getYear(), maxDate.getYear(), "%d"));
        lvMonth.setItems(visibleItems);
        updateDate(this, currentDate);
        lvYear.setItemListener(new DatePickerListener(this));
        lvMonth.setItemListener(new DatePickerItemListener(this));
        lvDay.setItemListener(new YearListener(this));
        return view;
    }

    /** Keeps the date between minDate and maxDate and fits the day wheel to its month. */
    public DateTime applyDate(DateTime date) {
        if (date.getMillis() < minDate.getMillis()) {
            date = minDate;
        } else if (date.getMillis() > maxDate.getMillis()) {
            date = maxDate;
        }
        int dayCount = date.dayOfMonth().getMaximumValue();
        if (lvDay.items.size() != dayCount) {
            lvDay.setItems(TimePickerDialogFragment.numbers(1, dayCount, "%d"));
        }
        lvDay.selectedIndex = date.getChronology().dayOfMonth().get(date.getMillis()) - 1;
        lvDay.onSelectionChanged();
        return date;
    }

    /** Takes the date, turns the year and month wheels to it and shows it. */
    public static void updateDate(DatePickerDialogFragment fragment, DateTime date) {
        DateTime applied = fragment.applyDate(date);
        fragment.currentDate = applied;
        fragment.lvYear.selectedIndex = applied.getYear() - fragment.minDate.getYear();
        fragment.lvYear.onSelectionChanged();
        for (int i = 0; i < fragment.visibleItems.size(); i++) {
            if (fragment.visibleItems.get(i).value == applied.getMonthOfYear()) {
                fragment.lvMonth.selectedIndex = i;
            }
        }
        fragment.lvMonth.onSelectionChanged();
        fragment.tvDate.setText(ViewUtils.getDateFormatter().print(applied));
    }

    public void close(boolean allowStateLoss, boolean fromOnDismiss) {
        D0(allowStateLoss, fromOnDismiss);
    }
}
