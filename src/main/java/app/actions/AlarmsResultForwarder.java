/*
 * Relays an API call's outcome to a ResultCallback and, on success, also stores the returned list
 * in the shared AppStore cache under "alarms_key".
 */
package app.actions;

import java.util.List;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;
import okhttp3.Response;

public class AlarmsResultForwarder extends ApiCallback {

    public final AppStore store;
    public final ResultCallback callback;

    public AlarmsResultForwarder(AppStore appStore, ResultCallback resultCallback) {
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
        // A payload that is not a List throws ClassCastException here, before the cache or
        // callback is reached; element types are not checked.
        List list = (List) data;
        // The cache is written before the callback runs, and the failure path never writes it.
        store.cache.put("alarms_key", list);
        callback.onResult(ApiResult.success(list, apiCall.data, response));
    }
}
