/*
 * Relays an API call's outcome to a ResultCallback and, on success, stores the returned list in
 * the AppStore cache under "reminders_key" before reporting it.
 */
package app.actions;

import java.util.List;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;
import okhttp3.Response;

public class RemindersResultForwarder extends ApiCallback {

    public final AppStore store;
    public final ResultCallback callback;

    public RemindersResultForwarder(AppStore appStore, ResultCallback resultCallback) {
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
        // A non-List payload throws ClassCastException before the cache or callback is reached;
        // element types are not checked.
        List list = (List) data;
        // Written ahead of the callback; the failure path never writes it.
        store.cache.put("reminders_key", list);
        callback.onResult(ApiResult.success(list, apiCall.data, response));
    }
}
