/*
 * Starts alarm and reminder requests through the shared AppStore API and records each returned
 * Call in pendingTasks. Alarms, reminders and count are exposed as public NullSafeLiveData fields.
 */
package app.reminder.callbacks;

import app.actions.AlarmsResultForwarder;
import app.actions.AppStore;
import app.actions.RemindersResultForwarder;
import app.main.support.NullSafeLiveData;
import app.model.Schedule;
import app.model.Wager;

import java.util.List;

import okhttp3.Call;

public class AlarmReminderViewModel extends BaseViewModel {
    public final NullSafeLiveData<List<Wager>> alarms = new NullSafeLiveData<>();
    public final NullSafeLiveData<List<Schedule>> reminders = new NullSafeLiveData<>();
    public final NullSafeLiveData<Integer> count = new NullSafeLiveData<>();

    public void loadAlarms() {
        AppStore store = AppStore.INSTANCE;
        AlarmsLoadCallback callback = new AlarmsLoadCallback(this);
        // The result callback is wrapped in a forwarder built with the same store. The Call taken
        // from the returned object's b field is the one pendingTasks tracks; the other callbacks
        // in this package remove their Call from that set when a result arrives.
        Call task = store.api.getAlarms(new AlarmsResultForwarder(store, callback)).b;
        pendingTasks.add(task);
    }

    public void loadReminders() {
        AppStore store = AppStore.INSTANCE;
        RemindersLoadCallback callback = new RemindersLoadCallback(this);
        Call task = store.api.getReminders(new RemindersResultForwarder(store, callback)).b;
        pendingTasks.add(task);
    }
}
