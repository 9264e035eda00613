/*
 * Runs 500 ms after a login submit and marks that delay as over; the success button appears here
 * only if the login result has already arrived, and otherwise the result callback shows it.
 */
package app.login;

import com.gallelix.nuggetgameandroid.start.LoginActivity;

public final class EnableLoginRunnable implements Runnable {
    public final LoginActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        LoginActivity loginActivity = this.activity;
        loginActivity.submitting = true;
        if (loginActivity.loading) {
            loginActivity.showSuccessButton();
        }
    }

    public EnableLoginRunnable(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
