/*
 * Moves from the login screen to the main screen. It starts MainActivity and then finishes the
 * login activity, so Back from the main screen does not return to the login form.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;

import com.gallelix.nuggetgameandroid.main.MainActivity;
import com.gallelix.nuggetgameandroid.start.LoginActivity;

import java.util.Objects;

public final class NavigateToMainRunnable implements Runnable {
    public final LoginActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        Activity loginActivity = this.activity;
        int i = LoginActivity.ZERO_VALUE;
        Objects.requireNonNull(loginActivity);
        loginActivity.startActivity(new Intent(loginActivity, MainActivity.class));
        loginActivity.finish();
    }

    public NavigateToMainRunnable(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
