/*
 * Handles the recent orders response: it removes its call from pendingTasks, posts the data only
 * on success, and then checks whether loading can finish.
 */
package app.reminder.callbacks;

import api.ApiResult;
import api.ResultCallback;

import static api.ApiResult.Status.SUCCESS;

/**
 * Generic load callback.
 */
public final class RecentOrdersCallback implements ResultCallback {

    public final AccountViewModel owner;

    public RecentOrdersCallback(AccountViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(ApiResult result) {
        owner.pendingTasks.remove(result.call);
        if (result.status == SUCCESS) {
            owner.postAndReset(owner.recentOrders, result.data);
        }
        // Reached on failure as well, so a failed recent-orders request does not keep loading from
        // turning true.
        owner.finishLoadingIfIdle();
    }
}
