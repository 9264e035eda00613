/*
 * Adapts ApiCallback events to a ResultCallback, wrapping either outcome in an ApiResult that
 * keeps the call's data and the okhttp Response; a success carries no payload.
 */
package app.actions;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;
import okhttp3.Response;

public class AddAlarmResultForwarder extends ApiCallback {
    public final ResultCallback callback;

    public AddAlarmResultForwarder(AppStore appStore, ResultCallback resultCallback) {
        super();
        callback = resultCallback;
    }

    @Override
    public void onFailure(ApiCall apiCall, Response response, LoginResponse errorResponse) {
        callback.onResult(ApiResult.failure(apiCall.data, response, errorResponse));
    }

    @Override
    public void onSuccess(ApiCall apiCall, Response response, Object data) {
        // The server's data argument is dropped; null data tells the caller only that the call
        // succeeded.
        callback.onResult(ApiResult.success(null, apiCall.data, response));
    }
}
