package app.reminder.callbacks;

import api.ApiResult;
import api.ResultCallback;

public final class TokenUpdateListener implements ResultCallback {
    public final PlacementsViewModel store;

    public TokenUpdateListener(PlacementsViewModel store) {
        this.store = store;
    }

    @Override
    public final void onResult(ApiResult result) {
        BaseViewModel store = this.store;
        p.f task = result.task;
        // Only drops the task from pendingTasks. The result's status and value are ignored.
        store.pendingTasks.remove(task);
    }
}
