/*
 * Reports only whether a request succeeded: failures become ApiResult failures and every success
 * is delivered with a null value.
 */
package app.actions;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;

import okhttp3.Response;

public class NullResponseHandler extends ApiCallback {

    public final ResultCallback callback;

    public NullResponseHandler(AppStore appState, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(ApiCall metadata, Response r, LoginResponse reason) {
        callback.onResult(ApiResult.failure(metadata.request, r, reason));
    }

    @Override
    public void onSuccess(ApiCall metadata, Response r, Object result) {
        // Null is sent even when result is non-null, so callers can only inspect the request and
        // response.
        callback.onResult(ApiResult.success(null, metadata.request, r));
    }
}
