/*
 * Casts an API result to AccountInfo and passes it to the ResultCallback as a success without
 * caching it; failures are wrapped with their request, response and reason.
 */
package app.actions;

import app.model.AccountInfo;
import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;

import okhttp3.Response;

public class CandidateHandler extends ApiCallback {
    public final ResultCallback callback;

    public CandidateHandler(AppStore appState, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(ApiCall metadata, Response r, LoginResponse reason) {
        callback.onResult(ApiResult.failure(metadata.request, r, reason));
    }

    /**
     * A result of another type throws ClassCastException and the callback is never called; a null
     * result arrives as a null success.
     */
    @Override
    public void onSuccess(ApiCall metadata, Response r, Object result) {
        // map to a model
        AccountInfo candidacy = (AccountInfo) result;

        // notify callback of success
        callback.onResult(ApiResult.success(candidacy, metadata.request, r));
    }
}
