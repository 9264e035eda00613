/*
 * Completion handler for a HistoryViewModel request. The finished Call is removed from
 * pendingTasks on every status, and only a SUCCESS result value is passed with
 * transactionsLiveData to postAndReset.
 */
package app.reminder.callbacks;

import api.ApiResult;
import api.ResultCallback;

import okhttp3.Call;

public final class NewsLoadCallback implements ResultCallback {
    public final HistoryViewModel store;

    public NewsLoadCallback(HistoryViewModel store) {
        this.store = store;
    }

    @Override
    public final void onResult(ApiResult result) {
        HistoryViewModel store = this.store;

        Call task = result.task;
        store.pendingTasks.remove(task);
        if(result.status == ApiResult.ResultStatus.SUCCESS) {
            store.postAndReset(store.transactionsLiveData, result.value);
        }    }
}
