/*
 * Relays an API call's outcome to one ResultCallback as an ApiResult built from the call's data
 * and the raw okhttp Response.
 */
package app.actions;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;
import okhttp3.Response;

public class AddReminderForwarder extends ApiCallback {
    public final ResultCallback callback;

    public AddReminderForwarder(AppStore appStore, ResultCallback resultCallback) {
        super();
        callback = resultCallback;
    }

    @Override
    public void onFailure(ApiCall apiCall, Response response, LoginResponse errorResponse) {
        callback.onResult(ApiResult.failure(apiCall.data, response, errorResponse));
    }

    @Override
    public void onSuccess(ApiCall apiCall, Response response, Object data) {
        // Success is reported with null data, so callers learn that the call went through but not
        // what the server sent back.
        callback.onResult(ApiResult.success(null, apiCall.data, response));
    }
}
