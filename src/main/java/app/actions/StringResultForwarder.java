/*
 * Relays an API call's outcome to a ResultCallback as an ApiResult; a success forwards the String
 * payload as the result data, with nothing cached.
 */
package app.actions;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;
import okhttp3.Response;

public class StringResultForwarder extends ApiCallback {
    public final ResultCallback callback;

    public StringResultForwarder(AppStore appStore, ResultCallback resultCallback) {
        super();
        callback = resultCallback;
    }

    @Override
    public void onFailure(ApiCall apiCall, Response response, LoginResponse errorResponse) {
        callback.onResult(ApiResult.failure(apiCall.data, response, errorResponse));
    }

    @Override
    public void onSuccess(ApiCall apiCall, Response response, Object data) {
        // A non-String payload throws ClassCastException here, so no result reaches the callback.
        String text = (String) data;
        callback.onResult(ApiResult.success(text, apiCall.data, response));
    }
}
