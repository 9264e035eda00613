/*
 * Completion handler whose only effect is removing the finished Call from its
 * PlacementsViewModel's pendingTasks. Status and value are ignored, so success and failure are
 * handled alike.
 */
package app.reminder.callbacks;

import api.ApiResult;
import api.ResultCallback;

import okhttp3.Call;

public final class TokenUpdateListener implements ResultCallback {
    public final PlacementsViewModel store;

    public TokenUpdateListener(PlacementsViewModel store) {
        this.store = store;
    }

    @Override
    public final void onResult(ApiResult result) {
        BaseViewModel store = this.store;
        Call task = result.task;
        store.pendingTasks.remove(task);
    }
}
