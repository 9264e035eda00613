package app.actions;

import api.ApiCall;
import api.ApiCallback;
import api.LoginResponse;

/** ignores both the result and any failure. */
public class NoOpHandler extends ApiCallback {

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
