/*
 * Handles the result of toggling a reminder from the list. On success the adapter's reminders are
 * stored in list order in the app cache under "reminders_key". On failure the view model is asked
 * to load the reminders again.
 */
package app.alarm.listeners;

import api.ApiResult;

import com.gallelix.nuggetgameandroid.alarm.ReminderFragment;

import app.actions.AppStore;
import app.model.Schedule;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ReminderListSaveCallback implements api.ResultCallback {
    public final ReminderFragment fragment;

    public ReminderListSaveCallback(ReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(ApiResult result) {
        ReminderFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // The cache is filled from the adapter, whose items already hold the toggled enabled flag.
        if (result.status == ApiResult.Status.SUCCESS) {
            List<app.adapter.model.ReminderItem> list = fragment.adapter.items;
            ArrayList<Schedule> list2 = new ArrayList<>(list.size());
            for (app.adapter.model.ReminderItem item : list) {
                list2.add(item.reminder);
            }
            AppStore.INSTANCE.cache.put("reminders_key", list2);
        } else {
            fragment.viewModel.loadReminders();
        }
    }
}
