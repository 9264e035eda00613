/*
 * Reacts to a reply sent through the reminder list's action mode callback. If the fragment is
 * still attached, it ends any open action mode and reloads the reminders.
 */
package app.alarm.listeners;

import androidx.appcompat.view.ActionMode;

import com.gallelix.nuggetgameandroid.alarm.ReminderFragment;

import api.ApiResult;
import api.ResultCallback;

public final class ReminderResultCallback implements ResultCallback {
    public final ReminderFragment.ActionModeCallback callback;

    public ReminderResultCallback(ReminderFragment.ActionModeCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onResult(ApiResult result) {
        ReminderFragment.ActionModeCallback callback = this.callback;
        // Nothing happens unless fragment.isAdded(). If it is, any open action mode is ended
        // and the reminders are reloaded.
        if (callback.fragment.isAdded()) {
            ActionMode actionMode = callback.fragment.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
            callback.fragment.viewModel.loadReminders();
        }
    }
}
