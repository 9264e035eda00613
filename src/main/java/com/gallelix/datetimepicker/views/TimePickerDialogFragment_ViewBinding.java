/*
 * Binds the time picker dialog's views to the fragment's fields and wires its cancel and select
 * buttons. The constructor finds each view by id in the given root, casts the list and text views
 * to their field types, and stores them on the fragment. It then attaches debounced click
 * listeners that report the chosen time to the fragment's callback before closing. The fragment
 * stays the target until unbind nulls every field set here.
 */
package com.gallelix.datetimepicker.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelix.datetimepicker.CircularListView;
import com.gallelix.nuggetgameandroid.R;

import app.picker.core.PickerCallback;

public class TimePickerDialogFragment_ViewBinding implements Unbinder {
    private TimePickerDialogFragment target;

    public TimePickerDialogFragment_ViewBinding(final TimePickerDialogFragment timePickerDialogFragment, View view) {
        target = timePickerDialogFragment;
        // Each lookup throws with the field's name if its id is missing or, where a cast is made,
        // the view has another type, so every one of these views must exist in the layout.
        timePickerDialogFragment.tvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        timePickerDialogFragment.lvHours = Utils.castView(Utils.findRequiredView(view, R.id.lv_hours, "field 'lvHours'"), R.id.lv_hours, "field 'lvHours'", CircularListView.class);
        // The two separator views are stored as plain Views with no cast, so any view type in the
        // layout is accepted.
        timePickerDialogFragment.vDoublePoint1 = Utils.findRequiredView(view, R.id.iv_double_point1, "field 'vDoublePoint1'");
        timePickerDialogFragment.vDoublePoint2 = Utils.findRequiredView(view, R.id.iv_double_point2, "field 'vDoublePoint2'");
        timePickerDialogFragment.lvMinutes = Utils.castView(Utils.findRequiredView(view, R.id.lv_minutes, "field 'lvMinutes'"), R.id.lv_minutes, "field 'lvMinutes'", CircularListView.class);
        View cancelView = Utils.findRequiredView(view, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelClicked'");
        timePickerDialogFragment.tvCancel = Utils.castView(cancelView, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            // Cancel closes the dialog without notifying the callback.
            @Override
            public void doClick(View v) {
                timePickerDialogFragment.close(false, false);
            }
        });
        View selectView = Utils.findRequiredView(view, R.id.tv_select, "field 'tvSelect' and method 'onSelectClicked'");
        timePickerDialogFragment.tvSelect = Utils.castView(selectView, R.id.tv_select, "field 'tvSelect'", TextView.class);
        selectView.setOnClickListener(new DebouncingOnClickListener() {
            // Select notifies the callback (if any) and then closes the dialog.
            @Override
            public void doClick(View v) {
                TimePickerDialogFragment fragment = timePickerDialogFragment;
                // The callback is read at click time, so a callback assigned to the fragment after
                // binding is still used.
                PickerCallback pickerCallback = fragment.callback;
                if (pickerCallback != null) {
                    // The full currentTime is passed first. Next, onSelected gets its hour of day
                    // and minute of hour as plain numbers, so a time of 14:05 yields 14 and 5.
                    pickerCallback.onDateSelected(fragment.requestCode, fragment.currentTime);
                    // Both values are read through the current time's chronology at its stored instant.
                    fragment.callback.onSelected(fragment.requestCode, fragment.currentTime.getChronology().hourOfDay().get(fragment.currentTime.getMillis()), fragment.currentTime.getChronology().minuteOfHour().get(fragment.currentTime.getMillis()));
                }
                fragment.close(false, false);
            }
        });
    }

    /** Clears the bound fields; a second call throws, as the binding is then gone. */
    @Override
    public void unbind() {
        TimePickerDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a repeated unbind fail the check above. The fields are
        // then nulled so the fragment keeps no view references.
        this.target = null;
        target.tvTitle = null;
        target.lvHours = null;
        target.vDoublePoint1 = null;
        target.vDoublePoint2 = null;
        target.lvMinutes = null;
        target.tvCancel = null;
        target.tvSelect = null;
    }
}
