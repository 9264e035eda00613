/*
 * Gives an ApiCallback with empty success and failure methods, so a request using it produces no
 * callback, cache write or other side effect.
 */
package app.actions;

import api.ApiCall;
import api.ApiCallback;
import api.LoginResponse;

import okhttp3.Response;

/** ignores both the result and any failure. */
public class NoOpHandler extends ApiCallback {

    public NoOpHandler(AppStore appState) {
    }

    @Override
    public void onFailure(ApiCall metadata, Response returnStruct, LoginResponse reason) {
    }

    @Override
    public void onSuccess(ApiCall metadata, Response returnStruct, Object result) {
    }
}
