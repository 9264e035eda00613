/*
 * Forwards an API call's outcome to a ResultCallback; a successful Market payload is first kept in
 * the AppStore cache under "portfolio_key", then reported as the result data.
 */
package app.actions;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;
import app.model.Market;
import okhttp3.Response;

public class PortfolioResultForwarder extends ApiCallback {

    public final AppStore store;
    public final ResultCallback callback;

    public PortfolioResultForwarder(AppStore appStore, ResultCallback resultCallback) {
        super();
        store = appStore;
        callback = resultCallback;
    }

    @Override
    public void onFailure(ApiCall apiCall, Response response, LoginResponse errorResponse) {
        callback.onResult(ApiResult.failure(apiCall.data, response, errorResponse));
    }

    @Override
    public void onSuccess(ApiCall apiCall, Response response, Object data) {
        // Any other payload type throws ClassCastException, so nothing is cached or reported.
        Market market = (Market) data;
        // Cached before the callback runs; failures leave the cached entry unwritten.
        store.cache.put("portfolio_key", market);
        callback.onResult(ApiResult.success(market, apiCall.data, response));
    }
}
