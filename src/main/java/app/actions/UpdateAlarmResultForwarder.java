/*
 * Adapts ApiCallback events to a ResultCallback, wrapping each outcome in an ApiResult with the
 * call's data and the okhttp Response; success has no payload.
 */
package app.actions;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;
import okhttp3.Response;

public class UpdateAlarmResultForwarder extends ApiCallback {
    public final ResultCallback callback;

    public UpdateAlarmResultForwarder(AppStore appStore, ResultCallback resultCallback) {
        super();
        callback = resultCallback;
    }

    @Override
    public void onFailure(ApiCall apiCall, Response response, LoginResponse errorResponse) {
        callback.onResult(ApiResult.failure(apiCall.data, response, errorResponse));
    }

    @Override
    public void onSuccess(ApiCall apiCall, Response response, Object data) {
        // The server's data is dropped; null data only tells the caller the call succeeded.
        callback.onResult(ApiResult.success(null, apiCall.data, response));
    }
}
