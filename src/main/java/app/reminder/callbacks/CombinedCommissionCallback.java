/*
 * Completion handler for the Stamp part of an OrderViewModel snapshot, fed by four one-element
 * holder arrays from the caller. It removes the finished Call from pendingTasks and stores a
 * successful Stamp in firstHolder[0]. Then it calls postSnapshot with all four current values, so
 * a failed result still posts whatever the holders already contain.
 */
package app.reminder.callbacks;

import api.ApiResult;
import api.ResultCallback;
import app.model.CommissionStatus;
import app.model.Market;
import app.model.Stamp;
import app.model.User;

import okhttp3.Call;

public final class CombinedCommissionCallback implements ResultCallback {
    public final OrderViewModel store;
    public final Stamp[] firstHolder;
    public final Market[] secondHolder;
    public final User[] thirdHolder;
    public final CommissionStatus[] fourthHolder;

    public CombinedCommissionCallback(OrderViewModel store, Stamp[] firstHolder, Market[] secondHolder, User[] thirdHolder, CommissionStatus[] fourthHolder) {
        this.store = store;
        this.firstHolder = firstHolder;
        this.secondHolder = secondHolder;
        this.thirdHolder = thirdHolder;
        this.fourthHolder = fourthHolder;
    }

    @Override
    public final void onResult(ApiResult result) {
        OrderViewModel store = this.store; Stamp[] firstHolder= this.firstHolder; Market[] secondHolder= this.secondHolder; User[] thirdHolder= this.thirdHolder; CommissionStatus[] fourthHolder= this.fourthHolder;

        Call task = result.task;
        store.pendingTasks.remove(task);
        if (result.status == ApiResult.ResultStatus.SUCCESS) {
            firstHolder[0] = (Stamp) result.value;
        }
        // Arguments are reordered into postSnapshot's Market, User, Stamp, CommissionStatus order.
        // For example, if only the Stamp slot is filled and the rest still hold null, this posts
        // (null, null, stamp, null).
        store.postSnapshot(secondHolder[0], thirdHolder[0], firstHolder[0], fourthHolder[0]);
    }
}
