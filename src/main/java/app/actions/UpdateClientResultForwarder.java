package app.actions;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;
import app.model.client.Credentials;
import okhttp3.Response;

public class UpdateClientResultForwarder extends ApiCallback {
    public final ResultCallback callback;

    public UpdateClientResultForwarder(AppStore appStore, ResultCallback resultCallback) {
        super();
        callback = resultCallback;
    }

    @Override
    public void onFailure(ApiCall apiCall, Response response, LoginResponse errorResponse) {
        callback.onResult(ApiResult.failure(apiCall.data, response, errorResponse));
    }

    @Override
    public void onSuccess(ApiCall apiCall, Response response, Object data) {
        // A payload that is not a Credentials throws ClassCastException here, and no result
        // reaches the callback; success still reports null data.
        Credentials credentials = (Credentials) data;
        callback.onResult(ApiResult.success(null, apiCall.data, response));
    }
}
