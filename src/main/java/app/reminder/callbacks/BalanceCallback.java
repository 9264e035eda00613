package app.reminder.callbacks;

import api.ApiResult;
import api.ResultCallback;

import static api.ApiResult.Status.SUCCESS;

/**
 * Generic load callback.
 */
public final class BalanceCallback implements ResultCallback {

    public final AccountViewModel owner;

    public BalanceCallback(AccountViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(ApiResult result) {
        // finishLoadingIfIdle runs on every status, so a failure still counts toward completion.
        owner.pendingTasks.remove(result.call);
        if (result.status == SUCCESS) {
            owner.postAndReset(owner.portfolio, result.data);
        }
        owner.finishLoadingIfIdle();
    }
}
