/*
 * Clears focus from the name input on every editor action from the title field, whatever the
 * action id or key event.
 */
package app.alarm.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.gallelix.nuggetgameandroid.alarm.ReminderDetailActivity;

public final class ReminderTitleEditorListener implements TextView.OnEditorActionListener {
    public final ReminderDetailActivity activity;

    public ReminderTitleEditorListener(ReminderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        this.activity.binding.nameInput.clearFocus();
        // Returning false leaves the action unconsumed, so the text view's default handling for it
        // still runs.
        return false;
    }
}
