/*
 * Completion handler for a PlacementsViewModel request. It first drops the finished Call from
 * pendingTasks, whatever the status, and on SUCCESS only passes the result value with
 * placementDetails to postAndReset.
 */
package app.reminder.callbacks;

import api.ApiResult;
import api.ResultCallback;

import okhttp3.Call;

public final class AppVersionListener implements ResultCallback {
    public final PlacementsViewModel store;

    public AppVersionListener(PlacementsViewModel store) {
        this.store = store;
    }

    @Override
    public final void onResult(ApiResult result) {
        PlacementsViewModel store = this.store;

        Call task = result.task;
        store.pendingTasks.remove(task);
        if(result.status == ApiResult.ResultStatus.SUCCESS) {
            store.postAndReset(store.placementDetails, result.value);
        }
    }
}
