/*
 * Relays an API call's outcome to a ResultCallback as an ApiResult; a success forwards the
 * TransactionList payload as the result data and writes nothing to the AppStore cache.
 */
package app.actions;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;
import app.model.TransactionList;
import okhttp3.Response;

public class TransactionsResultForwarder extends ApiCallback {
    public final ResultCallback callback;

    public TransactionsResultForwarder(final AppStore store,
                          final ResultCallback resultCallback) {
        super();
        callback = resultCallback;
    }

    @Override
    public void onFailure(ApiCall apiCall, Response response, LoginResponse errorResponse) {
        callback.onResult(ApiResult.failure(apiCall.data, response, errorResponse));
    }

    @Override
    public void onSuccess(ApiCall apiCall, Response response, Object data) {
        // A payload of any other type throws ClassCastException, so the callback gets no result
        // for that call.
        TransactionList transactions = (TransactionList) data;
        callback.onResult(ApiResult.success(transactions, apiCall.data, response));
    }
}
