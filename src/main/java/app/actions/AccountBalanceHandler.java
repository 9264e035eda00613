/*
 * Receives a balance response, stores it in the shared AppStore cache under ACCOUNTS_BALANCE_KEY
 * and passes it to the ResultCallback as a success. Failures go to the callback wrapped with their
 * request, response and reason.
 */
package app.actions;

import app.model.PriceRange;
import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;

import okhttp3.Response;

public class AccountBalanceHandler extends ApiCallback {

    public final AppStore appState;
    public final ResultCallback callback;

    public AccountBalanceHandler(AppStore appState, ResultCallback callback) {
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
        PriceRange balance = (PriceRange) result;

        // cache the price range
        appState.cache.put(AppStore.ACCOUNTS_BALANCE_KEY, balance);
        // The cache write runs before the callback, so code reacting to the result can already
        // read the new balance from the store.
        callback.onResult(ApiResult.success(balance, metadata.request, r));
    }
}
