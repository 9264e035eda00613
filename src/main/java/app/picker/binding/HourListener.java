/*
 * Writes a picked hour into TimePickerDialogFragment.currentTime. A change parses the item text as
 * an int and sets hourOfDay on the current instant, so text outside 0 to 23 fails Joda's field
 * range check. No label is touched here. Selection is forwarded to SelectionHelper.dispatchSelect.
 */
package app.picker.binding;

import app.picker.core.ItemListener;
import app.picker.core.PickerItem;
import app.picker.core.SelectionHelper;

import com.gallelix.datetimepicker.views.TimePickerDialogFragment;

import org.joda.time.DateTime;

public class HourListener implements ItemListener {
    public final TimePickerDialogFragment fragment;

    public HourListener(TimePickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChanged(PickerItem item) {
        TimePickerDialogFragment fragment = this.fragment;
        DateTime time = fragment.currentTime;
        int hour = Integer.parseInt(item.getValue());
        fragment.currentTime = time.withMillis(time.getChronology().hourOfDay().set(time.getMillis(), hour));
    }

    @Override
    public void onItemSelected(PickerItem item) {
        SelectionHelper.dispatchSelect(this, item);
    }
}
