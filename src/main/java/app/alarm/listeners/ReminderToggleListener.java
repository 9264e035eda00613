/*
 * Handles a switch change on a reminder row. The reminder's enabled flag is set and the row is
 * redrawn at once. Then the schedule is sent as an update, and the result goes through
 * UpdateReminderForwarder to ReminderListSaveCallback.
 */
package app.alarm.listeners;

import android.view.View;

import app.actions.AppStore;
import app.actions.UpdateReminderForwarder;
import app.model.Schedule;

import com.gallelix.nuggetgameandroid.alarm.ReminderFragment;

import java.util.Objects;

public final class ReminderToggleListener implements app.ui.common.listener.OnItemActionListener {
    public final ReminderFragment fragment;

    public ReminderToggleListener(ReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemAction(View view, Object obj, boolean checked, int position) {
        ReminderFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        app.adapter.model.ReminderItem reminderItem = (app.adapter.model.ReminderItem) obj;
        // The local change comes before the request, so the switch shows the new state even if the
        // update later fails.
        reminderItem.reminder.enabled = checked;
        app.adapter.ReminderAdapter reminderAdapter = fragment.adapter;
        reminderAdapter.notifyItemChanged(reminderAdapter.items.indexOf(reminderItem));

        AppStore store = AppStore.INSTANCE;
        Schedule schedule = reminderItem.reminder;
        ReminderListSaveCallback callback = new ReminderListSaveCallback(fragment);
        // The request sends the same Schedule object the adapter holds, so the list cached on
        // success matches what was sent.
        store.api.updateReminder(schedule, new UpdateReminderForwarder(store, callback));
    }
}
