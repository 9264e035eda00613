package app.actions;

import app.model.User;
import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;

import okhttp3.Response;

/**
 * Delivers the User unchanged; unlike the balance handler it writes nothing to the store cache.
 */
public class AccountResponseHandler extends ApiCallback {
    public final ResultCallback callback;

    /**
     * The store argument is ignored.
     */
    public AccountResponseHandler(AppStore appState, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(ApiCall metadata, Response r, LoginResponse reason) {
        callback.onResult(ApiResult.failure(metadata.request, r, reason));
    }

    @Override
    public void onSuccess(ApiCall metadata, Response r, Object result) {
        // map to a model
        User model = (User) result;
        // notify callback of success
        callback.onResult(ApiResult.success(model, metadata.request, r));
    }
}
