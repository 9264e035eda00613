package app.picker.binding;

import app.picker.core.ItemListener;
import app.picker.core.PickerItem;
import app.picker.core.SelectionHelper;

import com.gallelix.datetimepicker.views.TimePickerDialogFragment;

import r.a.a.b;

public class MinuteListener implements ItemListener {
    public final TimePickerDialogFragment fragment;

    public MinuteListener(TimePickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChanged(PickerItem item) {
        TimePickerDialogFragment fragment = this.fragment;
        b time = fragment.currentTime;
        // The value must parse as an int, or NumberFormatException escapes. currentTime is rebuilt
        // on every change, with no display update here.
        int minute = Integer.parseInt(item.getValue());
        fragment.currentTime = time.v(time.b.G().J(time.a, minute));
    }

    @Override
    public void onItemSelected(PickerItem item) {
        SelectionHelper.dispatchSelect(this, item);
    }
}
