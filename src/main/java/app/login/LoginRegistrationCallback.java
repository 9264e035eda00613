/*
 * Continues a login that first had to register this client. When registration succeeds, the
 * installation it returns is used to post the same login that the submit listener posts directly.
 * Any failure goes to the login screen's error handling.
 */
package app.login;

import api.ApiResult;
import api.ResultCallback;

import app.actions.AppStore;
import app.actions.UserSaveHandler;
import app.model.client.Installation;

import com.gallelix.nuggetgameandroid.start.LoginActivity;

public final class LoginRegistrationCallback implements ResultCallback {
    public final LoginActivity activity;
    /**
     * Kept from the submit so that the login can still be sent once registration finishes.
     */
    public final String password;
    public final String username;

    @Override // api.ResultCallback
    public final void onResult(ApiResult result) {
        LoginActivity loginActivity = this.activity;
        String username = this.username;
        String password = this.password;
        // A result that arrives after the screen is destroyed is dropped, so no view of a dead
        // activity is touched.
        if (!loginActivity.isDestroyed()) {
            if (result.status == ApiResult.ResultStatus.SUCCESS) {
                // On success the result data holds the newly registered installation.
                Installation installation = (Installation) result.data;
                AppStore appStore = AppStore.INSTANCE;
                appStore.api.postLogin(installation, username, password, new UserSaveHandler(appStore, username, new LoginResultCallback(loginActivity)));
                return;
            }
            loginActivity.handleLoginResponse(result.error);
        }
    }

    public LoginRegistrationCallback(LoginActivity loginActivity, String username, String password) {
        this.activity = loginActivity;
        this.username = username;
        this.password = password;
    }
}
