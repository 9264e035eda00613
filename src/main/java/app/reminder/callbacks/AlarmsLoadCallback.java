/*
 * Handles the alarms response for AlarmReminderViewModel: it removes its call from pendingTasks
 * and, only on success, posts the data to alarms.
 */
package app.reminder.callbacks;

import api.ApiResult;
import api.ResultCallback;

import static api.ApiResult.Status.SUCCESS;

/**
 * Generic load callback.
 */
public final class AlarmsLoadCallback implements ResultCallback {

    public final AlarmReminderViewModel owner;

    public AlarmsLoadCallback(AlarmReminderViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(ApiResult result) {
        owner.pendingTasks.remove(result.call);
        // Any other status posts nothing and leaves alarms as it was.
        if (result.status == SUCCESS) {
            owner.postAndReset(owner.alarms, result.data);
        }
    }
}
