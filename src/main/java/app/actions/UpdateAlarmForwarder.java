package app.actions;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;
import okhttp3.Response;

/**
 * Success is reported with null data; the response body is never forwarded to the callback.
 */
public class UpdateAlarmForwarder extends ApiCallback {
    public final ResultCallback callback;

    public UpdateAlarmForwarder(AppStore appStore, ResultCallback resultCallback) {
        super();
        callback = resultCallback;
    }

    @Override
    public void onFailure(ApiCall apiCall, Response response, LoginResponse errorResponse) {
        // Failure forwards the call data, response and error as received.
        callback.onResult(ApiResult.failure(apiCall.data, response, errorResponse));
    }

    @Override
    public void onSuccess(ApiCall apiCall, Response response, Object data) {
        callback.onResult(ApiResult.success(null, apiCall.data, response));
    }
}
