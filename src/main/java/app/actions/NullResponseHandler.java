package app.actions;

import app.game.net.ApiCall;
import app.game.net.ApiHandler;
import app.game.net.ApiResult;
import app.game.net.LoginResponse;
import app.game.net.ResultCallback;

public class NullResponseHandler extends ApiHandler {

    public final ResultCallback callback;

    public NullResponseHandler(AppStore appState, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(ApiCall metadata, p.j0 r, LoginResponse reason) {
        callback.onResult(ApiResult.failure(metadata.request, r, reason));
    }

    @Override
    public void onSuccess(ApiCall metadata, p.j0 r, Object result) {
        // The response body is dropped. Callers get a success carrying null and must not read a
        // value from it.
        callback.onResult(ApiResult.success(null, metadata.request, r));
    }
}
