/*
 * Converts ApiCallback events into ApiResult objects for one ResultCallback, keeping the call's
 * data and the Response on both paths.
 */
package app.actions;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;
import okhttp3.Response;

public class DeleteRemindersResultForwarder extends ApiCallback {
    public final ResultCallback callback;

    public DeleteRemindersResultForwarder(final AppStore appStore, final ResultCallback resultCallback) {
        super();
        callback = resultCallback;
    }

    @Override
    public void onFailure(ApiCall apiCall, Response response, LoginResponse errorResponse) {
        callback.onResult(ApiResult.failure(apiCall.data, response, errorResponse));
    }

    @Override
    public void onSuccess(ApiCall apiCall, Response response, Object data) {
        // Success is reported with null data; whatever the server returned is not passed on.
        callback.onResult(ApiResult.success(null, apiCall.data, response));
    }
}
