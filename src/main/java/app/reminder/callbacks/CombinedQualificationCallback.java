/*
 * Completion handler for the CommissionStatus part of an OrderViewModel snapshot. It removes the
 * finished Call from pendingTasks and stores a successful CommissionStatus in firstHolder[0]. It
 * then always calls postSnapshot with the current contents of all four one-element holders.
 */
package app.reminder.callbacks;

import api.ApiResult;
import api.ResultCallback;
import app.model.CommissionStatus;
import app.model.Market;
import app.model.Stamp;
import app.model.User;

import okhttp3.Call;

public final class CombinedQualificationCallback implements ResultCallback {
    public final OrderViewModel store;public final CommissionStatus[] firstHolder;public final Market[] secondHolder;public final User[] thirdHolder;public final Stamp[] fourthHolder;

    public CombinedQualificationCallback(OrderViewModel store, CommissionStatus[] firstHolder, Market[] secondHolder, User[] thirdHolder, Stamp[] fourthHolder) {
        this.store = store;
        this.firstHolder = firstHolder;
        this.secondHolder = secondHolder;
        this.thirdHolder = thirdHolder;
        this.fourthHolder = fourthHolder;
    }

    @Override
    public final void onResult(ApiResult result) {
        OrderViewModel store = this.store; CommissionStatus[] firstHolder= this.firstHolder; Market[] secondHolder= this.secondHolder; User[] thirdHolder= this.thirdHolder; Stamp[] fourthHolder= this.fourthHolder;

        Call task = result.task;
        store.pendingTasks.remove(task);
        if(result.status == ApiResult.ResultStatus.SUCCESS) {
            firstHolder[0] = (CommissionStatus) result.value;
        }
        // The own slot goes last, because postSnapshot takes Market, User, Stamp,
        // CommissionStatus, so firstHolder[0] moves from the first field to the fourth argument.
        // An empty holder array would throw ArrayIndexOutOfBoundsException here.
        store.postSnapshot(secondHolder[0], thirdHolder[0], fourthHolder[0], firstHolder[0]);
    }
}
