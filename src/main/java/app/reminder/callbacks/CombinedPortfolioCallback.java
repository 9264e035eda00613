/*
 * Completion handler for the Market part of an OrderViewModel snapshot; the finished Call leaves
 * pendingTasks first, whatever the status. Because postSnapshot runs on every status, a failed
 * request still posts, reusing the Market already in firstHolder[0], or null if none was ever set.
 */
package app.reminder.callbacks;

import api.ApiResult;
import api.ResultCallback;
import app.model.Market;
import app.model.CommissionStatus;
import app.model.Stamp;
import app.model.User;

import okhttp3.Call;

/**
 * Stores its own result in firstHolder[0], then passes all four shared holders to postSnapshot as
 * Market, User, Stamp, CommissionStatus.
 */
public final class CombinedPortfolioCallback implements ResultCallback {
    public final OrderViewModel store;public final Market[] firstHolder;public final User[] secondHolder;public final Stamp[] thirdHolder;public final CommissionStatus[] fourthHolder;

    public CombinedPortfolioCallback(OrderViewModel store, Market[] firstHolder, User[] secondHolder, Stamp[] thirdHolder, CommissionStatus[] fourthHolder) {
        this.store = store;
        this.firstHolder = firstHolder;
        this.secondHolder = secondHolder;
        this.thirdHolder = thirdHolder;
        this.fourthHolder = fourthHolder;
    }

    @Override
    public final void onResult(ApiResult result) {
        OrderViewModel store = this.store; Market[] firstHolder= this.firstHolder; User[] secondHolder= this.secondHolder; Stamp[] thirdHolder= this.thirdHolder; CommissionStatus[] fourthHolder= this.fourthHolder;

        Call task = result.task;
        store.pendingTasks.remove(task);
        // Only SUCCESS overwrites the slot; the cast throws ClassCastException if the value is not
        // a Market.
        if(result.status == ApiResult.ResultStatus.SUCCESS) {
            firstHolder[0] = (Market) result.value;
        }
        // Here the field order already matches the postSnapshot argument order, unlike the other
        // combined callbacks, so no reordering is needed.
        store.postSnapshot(firstHolder[0], secondHolder[0], thirdHolder[0], fourthHolder[0]);
    }
}
