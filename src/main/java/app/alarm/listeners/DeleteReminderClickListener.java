/*
 * Deletes the reminder shown on the reminder detail screen through the shared AppStore API, with
 * the reply passed through a forwarder to a ReminderDetailFailureCallback.
 */
package app.alarm.listeners;

import android.view.View;

import app.actions.AppStore;
import app.actions.DeleteReminderResultForwarder;

import com.gallelix.nuggetgameandroid.alarm.ReminderDetailActivity;

public final class DeleteReminderClickListener implements View.OnClickListener {
    public final ReminderDetailActivity activity;

    public DeleteReminderClickListener(ReminderDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // The buttons are disabled before the request so it cannot be sent twice or mixed with a
        // save; nothing here re-enables them.
        this.activity.binding.cancelButton.setEnabled(false);
        this.activity.binding.saveButton.setEnabled(false);
        this.activity.binding.deleteButton.setEnabled(false);
        AppStore store = AppStore.INSTANCE;
        store.api.deleteReminder(this.activity.reminder, new DeleteReminderResultForwarder(store, new ReminderDetailFailureCallback(this.activity)));
    }
}
