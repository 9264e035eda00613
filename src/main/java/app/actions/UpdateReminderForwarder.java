/*
 * Converts ApiCallback events into ApiResult objects for one ResultCallback, keeping the call's
 * data and the Response on both paths; success carries no payload.
 */
package app.actions;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;
import okhttp3.Response;

public class UpdateReminderForwarder extends ApiCallback {
    public final ResultCallback callback;

    public UpdateReminderForwarder(AppStore appStore, ResultCallback resultCallback) {
        super();
        callback = resultCallback;
    }

    @Override
    public void onFailure(ApiCall apiCall, Response response, LoginResponse errorResponse) {
        callback.onResult(ApiResult.failure(apiCall.data, response, errorResponse));
    }

    @Override
    public void onSuccess(ApiCall apiCall, Response response, Object data) {
        // Whatever the server returned is dropped, so null data merely signals success.
        callback.onResult(ApiResult.success(null, apiCall.data, response));
    }
}
