/*
 * Forwards an API call's outcome to a ResultCallback; on success the ApiResult carries the list
 * given at construction rather than anything the server returned.
 */
package app.actions;

import java.util.List;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;
import okhttp3.Response;

public class DeleteAlarmsResultForwarder extends ApiCallback {
    public final ResultCallback callback;
    /**
     * Kept as the constructor received it, without a copy, and reported by onSuccess as the result
     * data.
     */
    public final List items;

    public DeleteAlarmsResultForwarder(final AppStore appStore,
                         final ResultCallback resultCallback,
                         final List invoiceItems) {
        super();
        callback = resultCallback;
        items = invoiceItems;
    }

    @Override
    public void onFailure(ApiCall apiCall, Response response, LoginResponse errorResponse) {
        callback.onResult(ApiResult.failure(apiCall.data, response, errorResponse));
    }

    @Override
    public void onSuccess(ApiCall apiCall, Response response, Object data) {
        // The data argument is ignored; failures report no list at all.
        callback.onResult(ApiResult.success(items, apiCall.data, response));
    }
}
