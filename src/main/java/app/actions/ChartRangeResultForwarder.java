/*
 * Relays an API call's outcome to a ResultCallback as an ApiResult; on success the PriceBook
 * payload is forwarded as the result data and nothing is cached.
 */
package app.actions;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;
import app.model.PriceBook;
import okhttp3.Response;

public class ChartRangeResultForwarder extends ApiCallback {
    public final ResultCallback callback;

    public ChartRangeResultForwarder(AppStore appStore, ResultCallback resultCallback) {
        super();
        callback = resultCallback;
    }

    @Override
    public void onFailure(ApiCall apiCall, Response response, LoginResponse errorResponse) {
        callback.onResult(ApiResult.failure(apiCall.data, response, errorResponse));
    }

    @Override
    public void onSuccess(ApiCall apiCall, Response response, Object data) {
        // A payload of any other type throws ClassCastException here, so no result reaches the
        // callback.
        PriceBook priceBook = (PriceBook) data;
        callback.onResult(ApiResult.success(priceBook, apiCall.data, response));
    }
}
