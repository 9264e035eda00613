/*
 * Binds the date picker dialog's views to the fragment's fields and wires its cancel and select
 * buttons. The constructor finds each view by id in the given root, casts it to the field's type
 * and stores it on the fragment. It then attaches debounced click listeners that use the
 * fragment's callback and close method. The fragment stays the target until unbind nulls every
 * field set here.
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

public class DatePickerDialogFragment_ViewBinding implements Unbinder {
    private DatePickerDialogFragment target;

    public DatePickerDialogFragment_ViewBinding(final DatePickerDialogFragment datePickerDialogFragment, View view) {
        target = datePickerDialogFragment;
        // Each lookup throws with the field's name if the id is missing or the view has another
        // type, so a layout lacking any of these seven views cannot be bound.
        datePickerDialogFragment.tvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        datePickerDialogFragment.tvDate = Utils.castView(Utils.findRequiredView(view, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'", TextView.class);
        datePickerDialogFragment.lvYear = Utils.castView(Utils.findRequiredView(view, R.id.lv_years, "field 'lvYear'"), R.id.lv_years, "field 'lvYear'", CircularListView.class);
        datePickerDialogFragment.lvMonth = Utils.castView(Utils.findRequiredView(view, R.id.lv_months, "field 'lvMonth'"), R.id.lv_months, "field 'lvMonth'", CircularListView.class);
        datePickerDialogFragment.lvDay = Utils.castView(Utils.findRequiredView(view, R.id.lv_days, "field 'lvDay'"), R.id.lv_days, "field 'lvDay'", CircularListView.class);
        // The cancel view is found once and used both for the field and for its listener. The
        // description string shows up only in the error raised when the view is missing.
        View cancelView = Utils.findRequiredView(view, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelClicked'");
        datePickerDialogFragment.tvCancel = Utils.castView(cancelView, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            // Cancel closes the dialog without notifying the callback.
            @Override
            public void doClick(View v) {
                datePickerDialogFragment.close(false, false);
            }
        });
        View selectView = Utils.findRequiredView(view, R.id.tv_select, "field 'tvSelect' and method 'onSelectClicked'");
        datePickerDialogFragment.tvSelect = Utils.castView(selectView, R.id.tv_select, "field 'tvSelect'", TextView.class);
        selectView.setOnClickListener(new DebouncingOnClickListener() {
            // Select notifies the callback (if any) and then closes the dialog.
            @Override
            public void doClick(View v) {
                DatePickerDialogFragment fragment = datePickerDialogFragment;
                // The callback is read at click time rather than at binding, so a callback set on
                // the fragment later is still notified.
                PickerCallback pickerCallback = fragment.callback;
                if (pickerCallback != null) {
                    pickerCallback.onDateSelected(fragment.requestCode, fragment.currentDate);
                    // The same date then goes out again as separate year, month-of-year and
                    // day-of-month numbers, read after onDateSelected returns.
                    fragment.callback.onRangeSelected(fragment.requestCode, fragment.currentDate.getYear(), fragment.currentDate.getMonthOfYear(), fragment.currentDate.getDayOfMonth());
                }
                fragment.close(false, false);
            }
        });
    }

    /** Clears the bound fields; a second call throws, as the binding is then gone. */
    @Override
    public void unbind() {
        DatePickerDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes any later call fail the check above. The views set in the
        // constructor are then released from the fragment.
        this.target = null;
        target.tvTitle = null;
        target.tvDate = null;
        target.lvYear = null;
        target.lvMonth = null;
        target.lvDay = null;
        target.tvCancel = null;
        target.tvSelect = null;
    }
}
