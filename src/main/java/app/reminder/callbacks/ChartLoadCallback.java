/*
 * Handles the response to ChartViewModel.loadChart: it drops the call from pendingTasks and posts
 * the chart on success.
 */
package app.reminder.callbacks;

import api.ApiResult;
import api.ResultCallback;
import app.model.PriceBook;

import static api.ApiResult.Status.ERROR;
import static api.ApiResult.Status.SUCCESS;

/**
 * Generic load callback.
 */
public final class ChartLoadCallback implements ResultCallback {

    public final ChartViewModel owner;

    public ChartLoadCallback(ChartViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(ApiResult result) {
        owner.pendingTasks.remove(result.call);
        if (result.status == SUCCESS) {
            owner.postAndReset(owner.chartLiveData, result.data);
        } else if (result.status == ERROR) {
            // ERROR posts a new, empty PriceBook rather than nothing, and any other non-success
            // status leaves chartLiveData untouched.
            owner.postAndReset(owner.chartLiveData, new PriceBook());
        }
    }
}
