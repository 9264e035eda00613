/*
 * Handles the account balance response: it removes its call from pendingTasks, posts the data only
 * on success, and then checks whether loading can finish.
 */
package app.reminder.callbacks;

import api.ApiResult;
import api.ResultCallback;

import static api.ApiResult.Status.SUCCESS;

/**
 * Generic load callback.
 */
public final class AccountsBalanceCallback implements ResultCallback {

    public final AccountViewModel owner;

    public AccountsBalanceCallback(AccountViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(ApiResult result) {
        owner.pendingTasks.remove(result.call);
        if (result.status == SUCCESS) {
            owner.postAndReset(owner.accountsBalance, result.data);
        }
        // This runs on failure as well, so a failed balance request does not hold loading back.
        owner.finishLoadingIfIdle();
    }
}
