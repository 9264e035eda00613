/*
 * Relays an API call's outcome to a ResultCallback; on success the CommissionStatus payload is
 * stored in the AppStore cache under "qualification_key" and then passed on as the result data.
 */
package app.actions;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;
import app.model.CommissionStatus;
import okhttp3.Response;

public class QualificationResultForwarder extends ApiCallback {

    public final AppStore store;
    public final ResultCallback callback;

    public QualificationResultForwarder(AppStore appStore, ResultCallback resultCallback) {
        super();
        store = appStore;
        callback = resultCallback;
    }

    @Override
    public void onFailure(ApiCall apiCall, Response response, LoginResponse errorResponse) {
        callback.onResult(ApiResult.failure(apiCall.data, response, errorResponse));
    }

    @Override
    public void onSuccess(ApiCall apiCall, Response response, Object data) {
        // A payload of another type throws ClassCastException, leaving cache and callback
        // untouched.
        CommissionStatus status = (CommissionStatus) data;
        // The cache write precedes the callback; only the success path writes this key.
        store.cache.put("qualification_key", status);
        callback.onResult(ApiResult.success(status, apiCall.data, response));
    }
}
