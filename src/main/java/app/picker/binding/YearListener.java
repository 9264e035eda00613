/*
 * Sets the day of month of DatePickerDialogFragment.currentDate from item text. Selection ignores
 * null items and passes the new date to updateDate. A change stores it directly, without
 * applyDate, and then reprints tvDate.
 */
package app.picker.binding;

import app.picker.core.ItemListener;
import app.picker.core.PickerItem;

import com.gallelix.datetimepicker.views.DatePickerDialogFragment;

public class YearListener implements ItemListener {
    public final DatePickerDialogFragment fragment;

    public YearListener(DatePickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(PickerItem item) {
        if (item == null) return;
        DatePickerDialogFragment fragment = this.fragment;
        DatePickerDialogFragment.updateDate(fragment, fragment.currentDate.dayOfMonth().setCopy(item.getValue()));
    }

    @Override
    public void onItemChanged(PickerItem item) {
        DatePickerDialogFragment fragment = this.fragment;
        // setCopy with a String parses the text and range-checks it against the current month, so
        // "31" in a 30-day month throws.
        fragment.currentDate = fragment.currentDate.dayOfMonth().setCopy(item.getValue());
        fragment.tvDate.setText(common.util.ViewUtils.getDateFormatter().print(fragment.currentDate));
    }
}
