/*
 * Completion handler for a PlacementsViewModel request. The finished Call is removed from
 * pendingTasks on every status, and only a SUCCESS result value is passed with placementList to
 * postAndReset.
 */
package app.reminder.callbacks;

import api.ApiResult;
import api.ResultCallback;

import okhttp3.Call;

public final class PlacementsLoadCallback implements ResultCallback {
    public final PlacementsViewModel store;

    public PlacementsLoadCallback(PlacementsViewModel store) {
        this.store = store;
    }

    @Override
    public final void onResult(ApiResult result) {
        PlacementsViewModel store = this.store;

        Call task = result.task;
        store.pendingTasks.remove(task);
        if(result.status == ApiResult.ResultStatus.SUCCESS) {
            store.postAndReset(store.placementList, result.value);
        }    }
}
