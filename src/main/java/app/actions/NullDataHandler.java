package app.actions;

import app.game.net.ApiCall;
import app.game.net.ApiHandler;
import app.game.net.ApiResult;
import app.game.net.LoginResponse;
import app.game.net.ResultCallback;

/** reports success without a result value */
public class NullDataHandler extends ApiHandler {

    public final ResultCallback callback;

    /**
     * The store argument is ignored.
     */
    public NullDataHandler(AppStore appState, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(ApiCall metadata, p.j0 r, LoginResponse reason) {
        callback.onResult(ApiResult.failure(metadata.request, r, reason));
    }

    @Override
    public void onSuccess(ApiCall metadata, p.j0 r, Object result) {
        // Any result that did arrive is discarded; only the request and r reach the callback.
        callback.onResult(ApiResult.success(null, metadata.request, r));
    }
}
