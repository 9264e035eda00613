/*
 * Sets the reminder frequency from the chosen dialog item, then closes the dialog.
 */
package app.alarm.listeners;

import android.content.DialogInterface;

import app.model.Schedule;

import com.gallelix.nuggetgameandroid.alarm.ReminderDetailActivity;

public final class ReminderTypeDialogListener implements DialogInterface.OnClickListener {
    public final ReminderDetailActivity activity;

    public ReminderTypeDialogListener(ReminderDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which indexes Frequency.values(), so the dialog items must be listed in the enum's
        // declaration order; an index past the end throws.
        activity.setFrequency(Schedule.Frequency.values()[which], false);
        dialog.dismiss();
    }
}
