/*
 * Forwards a String result to the ResultCallback as a success without caching it, and wraps
 * failures with their request, response and reason.
 */
package app.actions;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;

import okhttp3.Response;

public class StringResponseHandler extends ApiCallback {

    public final ResultCallback callback;

    public StringResponseHandler(AppStore appState, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(ApiCall metadata, Response r, LoginResponse reason) {
        callback.onResult(ApiResult.failure(metadata.request, r, reason));
    }

    @Override
    public void onSuccess(ApiCall metadata, Response r, Object result) {
        // A non-String result throws ClassCastException; a null result passes on as a null
        // success.
        String stringResponse = (String) result;
        callback.onResult(ApiResult.success(stringResponse, metadata.request, r));
    }
}
