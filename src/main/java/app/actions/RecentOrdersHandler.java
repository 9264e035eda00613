/*
 * Stores a LevelBook result in the shared cache under RECENT_ORDERS_KEY and then hands it to the
 * callback as a success. On failure it forwards the request, response and reason and leaves any
 * earlier cached book in place.
 */
package app.actions;

import app.model.LevelBook;
import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;

import okhttp3.Response;

public class RecentOrdersHandler extends ApiCallback {

    public final AppStore appState;
    public final ResultCallback callback;

    public RecentOrdersHandler(AppStore appState, ResultCallback callback) {
        this.appState = appState;
        this.callback = callback;
    }

    @Override
    public void onFailure(ApiCall metadata, Response r, LoginResponse reason) {
        callback.onResult(ApiResult.failure(metadata.request, r, reason));
    }

    @Override
    public void onSuccess(ApiCall metadata, Response r, Object result) {
        // map to a model
        LevelBook orders = (LevelBook) result;

        // cache the recent orders
        appState.cache.put(AppStore.RECENT_ORDERS_KEY, orders);
        // Caching first lets callback code read the new book back from AppStore.
        callback.onResult(ApiResult.success(orders, metadata.request, r));
    }
}
