/*
 * Reports an API call's outcome to a ResultCallback as an ApiResult, passing the call's request
 * field, not its data field, together with the response.
 */
package app.actions;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;

import okhttp3.Response;

public class DeleteAlarmResultForwarder extends ApiCallback {

    public final ResultCallback callback;

    public DeleteAlarmResultForwarder(AppStore appState, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(ApiCall metadata, Response r, LoginResponse reason) {
        callback.onResult(ApiResult.failure(metadata.request, r, reason));
    }

    @Override
    public void onSuccess(ApiCall metadata, Response r, Object result) {
        // Success carries null data; the server's result object is not forwarded.
        callback.onResult(ApiResult.success(null, metadata.request, r));
    }
}
