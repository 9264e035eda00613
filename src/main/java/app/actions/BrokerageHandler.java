/*
 * Handles a brokerage response by caching the BigDecimal under BROKERAGE_KEY, setting it as
 * CurrencyFormatter.instance.amount, and then reporting it to the callback as a success. Failures
 * are reported without touching either.
 */
package app.actions;

import app.main.support.CurrencyFormatter;
import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;

import java.math.BigDecimal;

import okhttp3.Response;

public class BrokerageHandler extends ApiCallback {

    public final AppStore appState;
    public final ResultCallback callback;

    public BrokerageHandler(AppStore appState, ResultCallback callback) {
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
        BigDecimal brokerage = (BigDecimal) result;

        // cache the brokerage
        appState.cache.put(AppStore.BROKERAGE_KEY, brokerage);
        // This changes the shared formatter for every later user of CurrencyFormatter.instance,
        // and it runs before the callback so the callback already sees the new amount.
        CurrencyFormatter.instance.amount = brokerage;
        callback.onResult(ApiResult.success(brokerage, metadata.request, r));
    }
}
