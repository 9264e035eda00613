/*
 * Handles the login reply. On success it records that the reply has arrived, and it shows the
 * success button only if the 500 ms delay has also passed. On failure it hands the error to the
 * login screen.
 */
package app.login;

import api.ApiResult;
import api.ResultCallback;

import com.gallelix.nuggetgameandroid.start.LoginActivity;

public final class LoginResultCallback implements ResultCallback {
    public final LoginActivity activity;

    @Override // api.ResultCallback
    public final void onResult(ApiResult result) {
        LoginActivity loginActivity = this.activity;
        if (!loginActivity.isDestroyed()) {
            if (result.status == ApiResult.ResultStatus.SUCCESS) {
                loginActivity.loading = true;
                // If the delay has not passed yet, EnableLoginRunnable shows the button when it
                // runs.
                if (loginActivity.submitting) {
                    loginActivity.showSuccessButton();
                    return;
                }
                return;
            }
            loginActivity.handleLoginResponse(result.error);
        }
    }

    public LoginResultCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
