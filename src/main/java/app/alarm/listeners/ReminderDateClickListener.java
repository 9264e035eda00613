/*
 * Opens a date picker dialog for the reminder, seeded with the date already chosen on the detail
 * screen when there is one.
 */
package app.alarm.listeners;

import android.os.Bundle;
import android.view.View;

import com.gallelix.nuggetgameandroid.alarm.ReminderDetailActivity;
import com.gallelix.nuggetgameandroid.utils.ReminderDatePickerDialogFragment;

public final class ReminderDateClickListener implements View.OnClickListener {
    public final ReminderDetailActivity activity;

    public ReminderDateClickListener(ReminderDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Integer year = this.activity.year;
        Integer month = this.activity.month;
        Integer day = this.activity.day;
        ReminderDatePickerDialogFragment dateFragment = new ReminderDatePickerDialogFragment();
        Bundle arguments = new Bundle();
        // The date is passed only when year, month and day are all set; if any of them is null,
        // the bundle goes out empty.
        if ((year != null) && (month != null) && (day != null)) {
            arguments.putInt("year", year.intValue());
            arguments.putInt("month", month.intValue());
            arguments.putInt("day", day.intValue());
        }

        dateFragment.setArguments(arguments);
        // The tag names this dialog in the fragment manager.
        dateFragment.show(this.activity.getSupportFragmentManager(), "ReminderDatePickerDialogFragment");
    }
}
