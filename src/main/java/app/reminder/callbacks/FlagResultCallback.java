/*
 * Completion handler for a TransactionsViewModel request that tags its outcome with the boolean
 * given at construction. After removing the Call from pendingTasks, it emits through statusPairs a
 * Pair of that flag with the result value on SUCCESS, or with null on ERROR. Any other status
 * emits nothing.
 */
package app.reminder.callbacks;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import api.ApiResult;
import api.ResultCallback;

import okhttp3.Call;

public final class FlagResultCallback implements ResultCallback {
    public final TransactionsViewModel store;public final boolean flag;

    public FlagResultCallback(TransactionsViewModel store, boolean flag) {
        this.store = store;
        this.flag = flag;
    }

    @Override
    public final void onResult(ApiResult result) {
        TransactionsViewModel store = this.store; boolean flag= this.flag;

        Call task = result.task;
        store.pendingTasks.remove(task);
        ApiResult.Status status = result.status;
        if(status == ApiResult.ResultStatus.SUCCESS) {
            // setValue is the main-thread LiveData setter, so this path relies on results being
            // delivered on the main thread. Observers also receive the trailing null and must skip
            // it.
            MutableLiveData statusPairs = store.statusPairs;
            // publish the pair, then clear the value again
            statusPairs.setValue(new Pair<>(flag, result.value));
            statusPairs.setValue(null);
        } else if(status == ApiResult.ResultStatus.ERROR) {
            MutableLiveData statusPairs = store.statusPairs;
            statusPairs.setValue(new Pair<>(flag,null));
            statusPairs.setValue(null);
        }
    }
}
