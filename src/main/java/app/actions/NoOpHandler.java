package app.actions;

import app.game.net.ApiCall;
import app.game.net.ApiHandler;
import app.game.net.LoginResponse;

/** ignores both the result and any failure. */
public class NoOpHandler extends ApiHandler {

    /**
     * The store argument is ignored; this handler keeps no state.
     */
    public NoOpHandler(AppStore appState) {
    }

    @Override
    public void onFailure(ApiCall metadata, p.j0 returnStruct, LoginResponse reason) {
    }

    @Override
    public void onSuccess(ApiCall metadata, p.j0 returnStruct, Object result) {
    }
}
