package app.actions;

import app.game.main.model.Account;
import app.game.net.ApiCall;
import app.game.net.ApiHandler;
import app.game.net.ApiResult;
import app.game.net.LoginResponse;
import app.game.net.ResultCallback;

/**
 * Delivers the Account unchanged; unlike the balance handler it writes nothing to the store cache.
 */
public class AccountResponseHandler extends ApiHandler {
    public final ResultCallback callback;

    /**
     * The store argument is ignored.
     */
    public AccountResponseHandler(AppStore appState, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(ApiCall metadata, p.j0 r, LoginResponse reason) {
        callback.onResult(ApiResult.failure(metadata.request, r, reason));
    }

    @Override
    public void onSuccess(ApiCall metadata, p.j0 r, Object result) {
        // map to a model
        Account model = (Account) result;
        // notify callback of success
        callback.onResult(ApiResult.success(model, metadata.request, r));
    }
}
