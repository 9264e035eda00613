/*
 * Caches an OrderSummary result under TICKER_KEY in the shared AppStore cache and then delivers it
 * to the callback as a success. Failures are delivered as ApiResult failures, and the cache keeps
 * its previous entry.
 */
package app.actions;

import app.model.OrderSummary;
import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;

import okhttp3.Response;

public class TickerHandler extends ApiCallback {

    public final AppStore appState;
    public final ResultCallback callback;

    public TickerHandler(AppStore appState, ResultCallback callback) {
        this.appState = appState;
        this.callback = callback;
    }

    @Override
    public void onFailure(ApiCall metadata, Response r, LoginResponse reason) {
        callback.onResult(ApiResult.failure(metadata.request, r, reason));
    }

    /**
     * The cast runs before the put, so a result of another type throws ClassCastException and
     * neither caches nor notifies.
     */
    @Override
    public void onSuccess(ApiCall metadata, Response r, Object result) {
        // map to a model
        OrderSummary ticker = (OrderSummary) result;

        // cache the ticker
        appState.cache.put(AppStore.TICKER_KEY, ticker);

        // notify callback of success
        callback.onResult(ApiResult.success(ticker, metadata.request, r));
    }
}
