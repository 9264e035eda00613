/*
 * Forwards an API call's outcome to a ResultCallback and, on success, keeps the returned Stamp in
 * the AppStore cache under "commission_next_key" before reporting it.
 */
package app.actions;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;
import app.model.Stamp;
import okhttp3.Response;

public class CommissionResultForwarder extends ApiCallback {

    public final AppStore store;
    public final ResultCallback callback;

    public CommissionResultForwarder(AppStore appStore, ResultCallback resultCallback) {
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
        // A non-Stamp payload throws ClassCastException, so neither the cache nor the callback is
        // touched.
        Stamp stamp = (Stamp) data;
        // Cached ahead of the callback; a failure leaves this key unwritten.
        store.cache.put("commission_next_key", stamp);
        callback.onResult(ApiResult.success(stamp, apiCall.data, response));
    }
}
