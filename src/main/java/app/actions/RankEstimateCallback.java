/*
 * Casts an API result to LabeledCount and delivers it to the ResultCallback as a success without
 * caching it; failures are delivered as ApiResult failures.
 */
package app.actions;

import app.model.LabeledCount;
import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;

import okhttp3.Response;

// maps a model response
public class RankEstimateCallback extends ApiCallback {

    public final ResultCallback callback;

    public RankEstimateCallback(AppStore appState, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(ApiCall metadata, Response r, LoginResponse reason) {
        callback.onResult(ApiResult.failure(metadata.request, r, reason));
    }

    @Override
    public void onSuccess(ApiCall metadata, Response r, Object result) {
        // A result of another type throws ClassCastException here, before the callback runs.
        LabeledCount m = (LabeledCount) result;
        callback.onResult(ApiResult.success(m, metadata.request, r));
    }
}
