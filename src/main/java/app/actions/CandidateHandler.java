package app.actions;

import app.model.AccountInfo;
import app.game.net.ApiCall;
import app.game.net.ApiHandler;
import app.game.net.ApiResult;
import app.game.net.LoginResponse;
import app.game.net.ResultCallback;

public class CandidateHandler extends ApiHandler {
    public final ResultCallback callback;

    /**
     * The store argument is ignored.
     */
    public CandidateHandler(AppStore appState, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(ApiCall metadata, p.j0 r, LoginResponse reason) {
        callback.onResult(ApiResult.failure(metadata.request, r, reason));
    }

    /**
     * Expects an AccountInfo, the same type fetchNewestAppVersion delivers; nothing is cached.
     */
    @Override
    public void onSuccess(ApiCall metadata, p.j0 r, Object result) {
        // map to a model
        AccountInfo candidacy = (AccountInfo) result;

        // notify callback of success
        callback.onResult(ApiResult.success(candidacy, metadata.request, r));
    }
}
