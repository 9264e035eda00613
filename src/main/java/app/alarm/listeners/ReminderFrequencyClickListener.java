/*
 * Opens a single-choice dialog of frequency labels with the current frequency preselected by its
 * ordinal. A choice goes to ReminderTypeDialogListener, and closing the dialog goes to
 * ReminderDialogDismissListener.
 */
package app.alarm.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.alarm.ReminderDetailActivity;

public final class ReminderFrequencyClickListener implements View.OnClickListener {
    public final ReminderDetailActivity activity;

    public ReminderFrequencyClickListener(ReminderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ReminderDetailActivity activity = this.activity;
        // Making the label unclickable stops repeated taps from stacking dialogs while this one is
        // open.
        activity.binding.repeatLabel.setClickable(false);
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.reminder_frequency_title))
                .setSingleChoiceItems(activity.frequencyLabels, activity.frequencyMode.ordinal(), new ReminderTypeDialogListener(activity))
                .setOnDismissListener(new ReminderDialogDismissListener(activity)).show();
    }
}
