package app.core.common.input;

import android.view.View;

import com.gallelix.nuggetgameandroid.views.DayInMonthPicker;

/**
 * A tap on a day of the month toggles it; unselecting keeps to the picker's minimum.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final DayInMonthPicker picker;
    public final int day;

    public ItemClickListener(DayInMonthPicker picker, int day) {
        this.picker = picker;
        this.day = day;
    }

    @Override
    public final void onClick(View it) {
        if (picker.selectedItems[day]) {
            picker.setItemUnSelected(day);
        } else {
            picker.setItemSelected(day);
        }
    }
}
