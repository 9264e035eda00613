package app.actions;

import app.game.net.ApiCall;
import app.game.net.ApiHandler;
import app.game.net.ApiResult;
import app.game.net.LoginResponse;
import app.game.net.ResultCallback;

/**
 * Passes a String response straight through to the callback; nothing is cached.
 */
public class StringResponseHandler extends ApiHandler {

    public final ResultCallback callback;

    public StringResponseHandler(AppStore appState, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(ApiCall metadata, p.j0 r, LoginResponse reason) {
        callback.onResult(ApiResult.failure(metadata.request, r, reason));
    }

    @Override
    public void onSuccess(ApiCall metadata, p.j0 r, Object result) {
        // A non-String result throws ClassCastException here, so the callback is never reached.
        String stringResponse = (String) result;
        callback.onResult(ApiResult.success(stringResponse, metadata.request, r));
    }
}
