/*
 * Settles one ticker load on its AccountViewModel: it drops the call from pendingTasks and posts
 * the data to ticker only on success.
 */
package app.reminder.callbacks;

import api.ApiResult;
import api.ResultCallback;

import static api.ApiResult.Status.SUCCESS;

/**
 * Generic load callback.
 */
public final class TickerCallback implements ResultCallback {

    public final AccountViewModel owner;

    public TickerCallback(AccountViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(ApiResult result) {
        owner.pendingTasks.remove(result.call);
        if (result.status == SUCCESS) {
            owner.postAndReset(owner.ticker, result.data);
        }
        // Runs on failure as well, and only after the call has left pendingTasks.
        owner.finishLoadingIfIdle();
    }
}
