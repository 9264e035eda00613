/*
 * Completion handler for a TransactionsViewModel request. The finished Call is removed from
 * pendingTasks whatever the status, and only a SUCCESS result value is passed with placementList
 * to postAndReset.
 */
package app.reminder.callbacks;

import api.ApiResult;
import api.ResultCallback;

import okhttp3.Call;

public final class TransactionPlacementsCallback implements ResultCallback {
    public final TransactionsViewModel store;

    public TransactionPlacementsCallback(TransactionsViewModel store) {
        this.store = store;
    }

    @Override
    public final void onResult(ApiResult result) {
        TransactionsViewModel store = this.store;

        Call task = result.task;
        store.pendingTasks.remove(task);
        if(result.status == ApiResult.ResultStatus.SUCCESS) {
            store.postAndReset(store.placementList, result.value);
        }    }
}
