/*
 * Clears the password field's error text when the field gains focus, so a message set by a failed
 * submit goes away as the user returns to fix it; losing focus changes nothing.
 */
package app.login;

import android.view.View;

import com.gallelix.nuggetgameandroid.start.LoginActivity;
import com.google.android.material.textfield.TextInputLayout;

public final class PasswordFocusListener implements View.OnFocusChangeListener {
    public final TextInputLayout layout;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        TextInputLayout textInputLayout = this.layout;
        int i = LoginActivity.ZERO_VALUE;
        if (z) {
            textInputLayout.setError(null);
        }
    }

    public PasswordFocusListener(TextInputLayout textInputLayout) {
        this.layout = textInputLayout;
    }
}
