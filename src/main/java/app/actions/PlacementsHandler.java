/*
 * Caches a list result under PLACEMENTS_KEY in the shared AppStore cache, then forwards it to the
 * callback as a success; failures are forwarded without touching the cache.
 */
package app.actions;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;

import java.util.List;

import okhttp3.Response;

public class PlacementsHandler extends ApiCallback {

    public final ResultCallback callback;
    public final AppStore appState;

    public PlacementsHandler(AppStore appState, ResultCallback callback) {
        this.appState = appState;
        this.callback = callback;
    }

    @Override
    public void onFailure(ApiCall metadata, Response r, LoginResponse reason) {
        callback.onResult(ApiResult.failure(metadata.request, r, reason));
    }

    /**
     * The cache and the callback get the same List object, and a null result makes the put throw
     * NullPointerException before the callback runs.
     */
    @Override
    public void onSuccess(ApiCall metadata, Response r, Object result) {
        // map to a model
        List model = (List) result;
        // cache the model
        appState.cache.put(AppStore.PLACEMENTS_KEY, model);
        // notify callback of success
        callback.onResult(ApiResult.success(model, metadata.request, r));
    }
}
