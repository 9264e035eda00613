/*
 * Completion handler for a DetailsViewModel request. On SUCCESS only, it passes the result value
 * with detailsLiveData to postAndReset; any other status leaves the view model unchanged.
 */
package app.reminder.callbacks;

import api.ApiResult;
import api.ResultCallback;

public final class AppVersionLoadCallback implements ResultCallback {
    public final DetailsViewModel store;

    public AppVersionLoadCallback(DetailsViewModel store) {
        this.store = store;
    }

    @Override
    public final void onResult(ApiResult result) {
        DetailsViewModel store = this.store;

        if(result.status == ApiResult.ResultStatus.SUCCESS) {
            store.postAndReset(store.detailsLiveData, result.value);
        }
    }
}
