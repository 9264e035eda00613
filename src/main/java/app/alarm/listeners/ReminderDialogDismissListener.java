/*
 * Makes the repeat label clickable again whenever the dialog closes, whether by choosing an item
 * or by being dismissed some other way.
 */
package app.alarm.listeners;

import android.content.DialogInterface;

import com.gallelix.nuggetgameandroid.alarm.ReminderDetailActivity;

public final class ReminderDialogDismissListener implements DialogInterface.OnDismissListener {
    public final ReminderDetailActivity activity;

    public ReminderDialogDismissListener(ReminderDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        this.activity.binding.repeatLabel.setClickable(true);
    }
}
