package app.main.core.util;

import android.view.View;

import com.gallelix.nuggetgameandroid.views.WeekdayPicker;

/**
 * A tap on a weekday toggles it; unselecting keeps to the picker's minimum.
 */
public final class DayClickListener implements View.OnClickListener {
    public final WeekdayPicker picker;
    public final int weekday;

    public DayClickListener(WeekdayPicker picker, int weekday) {
        this.picker = picker;
        this.weekday = weekday;
    }

    @Override
    public final void onClick(View it) {
        if (picker.itemSelection[weekday]) {
            picker.setItemUnSelected(weekday);
        } else {
            picker.setItemSelected(weekday);
        }
    }
}
