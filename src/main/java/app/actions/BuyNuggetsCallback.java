/*
 * Reports an API outcome to the ResultCallback: failures become ApiResult failures and successes
 * carry only the request and response.
 */
package app.actions;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;

import okhttp3.Response;

/** reports success without a result value */
public class BuyNuggetsCallback extends ApiCallback {

    public final ResultCallback callback;

    public BuyNuggetsCallback(AppStore appState, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(ApiCall metadata, Response r, LoginResponse reason) {
        callback.onResult(ApiResult.failure(metadata.request, r, reason));
    }

    @Override
    public void onSuccess(ApiCall metadata, Response r, Object result) {
        // The parsed result is dropped and null is sent even when result is non-null, so callers
        // get no value from a success.
        callback.onResult(ApiResult.success(null, metadata.request, r));
    }
}
