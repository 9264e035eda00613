/*
 * Opens the address in the legal_mga_url string resource with a view intent when that legal link
 * on the login screen is tapped.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.start.LoginActivity;

import java.util.Objects;

public final class LegalMgaClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LegalMgaClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity loginActivity = this.activity;
        Objects.requireNonNull(loginActivity);
        // The string is read when the click happens, not when the listener is built; a null
        // activity has already failed at the requireNonNull above.
        loginActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(loginActivity.getString(R.string.legal_mga_url))));
    }
}
