/*
 * Handles a price quote response by caching the Quote under NUGGET_PRICE_KEY, refreshing the app
 * widget with it and the response's receive time, then reporting success to the callback. Failures
 * are reported without changing the cache or the widget.
 */
package app.actions;

import app.model.Quote;
import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;

import com.gallelix.nuggetgameandroid.main.NuggetGameApplication;
import com.gallelix.nuggetgameandroid.widget.AppWidgetProvider;

import okhttp3.Response;

public class PriceHandler extends ApiCallback {

    public final AppStore appState;
    public final ResultCallback callback;

    public PriceHandler(AppStore appState, ResultCallback callback) {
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
        Quote quote = (Quote) result;

        // cache the price quote
        appState.cache.put(AppStore.NUGGET_PRICE_KEY, quote);

        // Any exception from the widget update is caught and only printed, so a widget failure
        // never stops the callback from receiving the quote.
        try {
            AppWidgetProvider.updateWidgetViews(NuggetGameApplication.instance, quote, r.receivedResponseAtMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // notify callback of success
        callback.onResult(ApiResult.success(quote, metadata.request, r));
    }
}
