/*
 * Scrolls the reminder form to its bottom and removes focus from the name and notes inputs when
 * run.
 */
package app.alarm.listeners;

import android.view.View;

import com.gallelix.nuggetgameandroid.alarm.ReminderDetailActivity;

public final class ReminderDetailScrollRunnable implements Runnable {
    public final ReminderDetailActivity activity;

    public ReminderDetailScrollRunnable(ReminderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ReminderDetailActivity activity = this.activity;
        // FOCUS_DOWN makes fullScroll jump to the end of the scroll view's content.
        activity.binding.scrollView.fullScroll(View.FOCUS_DOWN);
        activity.binding.nameInput.clearFocus();
        activity.binding.notesInput.clearFocus();
    }
}
