/*
 * Completion handler for the User part of an OrderViewModel snapshot. The finished Call is dropped
 * from pendingTasks first. A successful User replaces firstHolder[0], any other status leaves that
 * holder as it was, and postSnapshot is called in both cases.
 */
package app.reminder.callbacks;

import api.ApiResult;
import api.ResultCallback;
import app.model.CommissionStatus;
import app.model.Market;
import app.model.Stamp;
import app.model.User;

import okhttp3.Call;

/**
 * Fields run User, Market, Stamp, CommissionStatus, so constructor arguments must follow that
 * order, not the postSnapshot order.
 */
public final class CombinedUserCallback implements ResultCallback {
    public final OrderViewModel store;public final User[] firstHolder;public final Market[] secondHolder;public final Stamp[] thirdHolder;public final CommissionStatus[] fourthHolder;

    public CombinedUserCallback(OrderViewModel store, User[] firstHolder, Market[] secondHolder, Stamp[] thirdHolder, CommissionStatus[] fourthHolder) {
        this.store = store;
        this.firstHolder = firstHolder;
        this.secondHolder = secondHolder;
        this.thirdHolder = thirdHolder;
        this.fourthHolder = fourthHolder;
    }

    @Override
    public final void onResult(ApiResult result) {
        OrderViewModel store = this.store; User[] firstHolder= this.firstHolder; Market[] secondHolder= this.secondHolder; Stamp[] thirdHolder= this.thirdHolder; CommissionStatus[] fourthHolder= this.fourthHolder;

        Call task = result.task;
        store.pendingTasks.remove(task);
        if(result.status == ApiResult.ResultStatus.SUCCESS) {
            firstHolder[0] = (User) result.value;
        }
        // The User slot is passed second. For example, with Market m and User u held and the other
        // two still null, this posts (m, u, null, null).
        store.postSnapshot(secondHolder[0], firstHolder[0], thirdHolder[0], fourthHolder[0]);
    }
}
