/*
 * Closes the reminder detail screen on a tap, without saving and without disabling any buttons
 * first, unlike the price alarm cancel.
 */
package app.alarm.listeners;

import android.view.View;

import com.gallelix.nuggetgameandroid.alarm.ReminderDetailActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final ReminderDetailActivity activity;

    public FinishClickListener(ReminderDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }
}
