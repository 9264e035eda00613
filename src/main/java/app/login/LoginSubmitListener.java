/*
 * Validates the login form and starts a login when the button is tapped. It locks the inputs and
 * starts the button animation. It then either registers the client and logs in through
 * LoginRegistrationCallback, or logs in at once through LoginResultCallback. The submitting flag
 * and a delayed EnableLoginRunnable make the success button wait for both the reply and the 500 ms
 * delay, whichever comes last.
 */
package app.login;

import android.view.View;

import app.actions.AppStore;
import app.actions.SaveSettingsHandler;
import app.actions.UserSaveHandler;
import app.model.client.Installation;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.start.LoginActivity;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginSubmitListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout usernameLayout;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        TextInputLayout textInputLayout = this.usernameLayout;
        TextInputLayout textInputLayout2 = this.passwordLayout;
        // Only the username is trimmed, so a name made only of spaces counts as empty, while the
        // password is taken exactly as typed.
        String username = loginActivity.usernameField.getText().toString().trim();
        String password = loginActivity.passwordField.getText().toString();
        // Only the first missing field gets an error; the focus listeners clear it when that field
        // is focused again.
        if (username.length() == 0) {
            textInputLayout.setError(loginActivity.getString(R.string.enter_username));
        } else if (password.length() == 0) {
            textInputLayout2.setError(loginActivity.getString(R.string.enter_password));
        } else {
            common.util.ViewUtils.hideKeyboard(loginActivity);
            // The inputs stay disabled so that a second submit cannot start while this one runs.
            loginActivity.loginButton.setEnabled(false);
            loginActivity.usernameField.setEnabled(false);
            loginActivity.passwordField.setEnabled(false);
            loginActivity.loginButton.startAnimation();
            // Cleared before the request goes out, so a reply that comes back early waits for
            // EnableLoginRunnable to show the button.
            loginActivity.submitting = false;
            AppStore appStore = AppStore.INSTANCE;
            Installation settings = appStore.getSettings();
            // Register the client first if there is no installation yet
            if (settings == null) {
                appStore.api.registerClient(new SaveSettingsHandler(appStore, new LoginRegistrationCallback(loginActivity, username, password)));
            } else {
                appStore.api.postLogin(settings, username, password, new UserSaveHandler(appStore, username, new LoginResultCallback(loginActivity)));
            }
            // View.postDelayed runs the runnable on the UI thread that owns the button.
            loginActivity.loginButton.postDelayed(new EnableLoginRunnable(loginActivity), 500);
        }
    }

    public LoginSubmitListener(LoginActivity loginActivity, TextInputLayout textInputLayout, TextInputLayout textInputLayout2) {
        this.activity = loginActivity;
        this.usernameLayout = textInputLayout;
        this.passwordLayout = textInputLayout2;
    }
}
