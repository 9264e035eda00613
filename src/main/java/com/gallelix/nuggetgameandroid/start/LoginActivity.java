/*
 * Drives the login screen. onCreate wires the username and password fields, the circular progress
 * login button and the link and logo views to their listeners, and LoginSubmitListener is given
 * both input layouts. handleLoginResponse turns a failed reply into a dialog, after
 * resetLoginState makes the form editable again. The one exception is a first 401, which instead
 * registers the client again and passes the typed credentials to LoginRegistrationCallback.
 * showSuccessButton ends the button animation with a yellow done icon and posts
 * NavigateToMainRunnable. onDestroy stops and detaches the button's animators.
 */
package com.gallelix.nuggetgameandroid.start;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.simplepass.loading_button_lib.animatedDrawables.CircularAnimatedDrawable;
import br.com.simplepass.loading_button_lib.animatedDrawables.CircularRevealAnimatedDrawable;
import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import api.LoginResponse;

import app.actions.AppStore;
import app.actions.DeleteAllTransaction;
import app.actions.SaveSettingsHandler;

import app.login.ForgotPasswordClickListener;
import app.login.LegalGameCareClickListener;
import app.login.LegalMgaClickListener;
import app.login.LoginRegistrationCallback;
import app.login.LoginSubmitListener;
import app.login.NavigateToMainRunnable;
import app.login.PasswordFocusListener;
import app.login.RegisterClickListener;
import app.login.UsernameFocusListener;

import com.gallelix.nuggetgameandroid.R;
import com.google.android.material.textfield.TextInputLayout;

import io.realm.Realm;

import k.b.c.g;
import common.util.ViewUtils;

public class LoginActivity extends g {
    public static final int ZERO_VALUE = 0;
    /**
     * Assigned in onCreate and null before it, which is why onDestroy checks it for null.
     */
    public CircularProgressButton loginButton;
    public EditText usernameField;
    public EditText passwordField;
    /**
     * Within this class, loading and submitting are only ever cleared, in resetLoginState.
     */
    public boolean loading;
    public boolean submitting;
    /**
     * Limits the 401 branch to one re-registration. While false, a 401 registers the client and
     * hands over the typed credentials; once true, a 401 only shows the server message. Within
     * this class it is set false only in onCreate.
     */
    public boolean loginAttempted;

    /**
     * doneLoadingAnimation takes a Bitmap, so the done drawable is first rendered into an
     * ARGB_8888 bitmap of its intrinsic size. That size must be positive, or Bitmap.createBitmap
     * throws.
     */
    public final void showSuccessButton(){
        CircularProgressButton circularButton1 = loginButton;
        int iconColor = getColor(R.color.yellow);
        Drawable iconDone = getDrawable(R.drawable.ic_done_black_48dp);
        Bitmap srcBitmapDone = Bitmap.createBitmap(iconDone.getIntrinsicWidth(), iconDone.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas cvsDone = new Canvas(srcBitmapDone);
        // A drawable starts with empty bounds and would draw nothing. Setting them to the whole
        // canvas makes the icon fill the bitmap.
        iconDone.setBounds(ZERO_VALUE, ZERO_VALUE, cvsDone.getWidth(), cvsDone.getHeight());
        iconDone.draw(cvsDone);
        circularButton1.doneLoadingAnimation(iconColor, srcBitmapDone);
        // Posted on the button's handler, so navigation runs 800 ms later and the done icon stays
        // on screen for that time first.
        loginButton.postDelayed(new NavigateToMainRunnable(LoginActivity.this), 800);
    }

    /**
     * response.errorCode must be non-null because equals() is called on it. A locked account is
     * checked before the status code, so it wins over any code.
     */
    public final void handleLoginResponse(LoginResponse response){
        if(response.errorCode.equals("ACCOUNT_LOCKED")){
            resetLoginState();
            ViewUtils.showInfoDialog(this, getString(R.string.account_locked));
        }
        else{
            switch (response.statusCode) {
                case 401:
                    // Unauthorized: drop the stored session and data, then register the client again once
                    AppStore appStore = AppStore.INSTANCE;
                    appStore.cachedSettings = null;
                    // try-with-resources closes the Realm instance even if the delete transaction
                    // throws. The shared DeleteAllTransaction instance is reused on every 401.
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(DeleteAllTransaction.instance);
                    }
                    // A 401 that comes after the re-registration ends here, so repeated 401
                    // replies cannot loop through registerClient.
                    if (loginAttempted) {
                        resetLoginState();
                        ViewUtils.showInfoDialog(this, response.message);
                    }
                    else {
                        loginAttempted = true;
                        // The username is trimmed but the password is not, so spaces in a password
                        // are kept as typed.
                        String username = usernameField.getText().toString().trim();
                        String password = passwordField.getText().toString();
                        appStore.api.registerClient(new SaveSettingsHandler(appStore, new LoginRegistrationCallback(this, username, password)));
                    }
                    break;
                // A 404 shows the fixed login_failed text and not the server message.
                case 404:
                    resetLoginState();
                    ViewUtils.showInfoDialog(this, getString(R.string.login_failed));
                    break;
                // Every other status shows response.message exactly as the server sent it.
                default:
                    resetLoginState();
                    ViewUtils.showInfoDialog(this, response.message);
                    break;
            }
        }

    }

    /**
     * Returns the form to an editable state and morphs the button back from its progress shape.
     * Every failure branch of handleLoginResponse calls this before its dialog.
     */
    public final void resetLoginState(){
        loading = false;
        submitting = false;
        loginButton.setEnabled(true);
        usernameField.setEnabled(true);
        passwordField.setEnabled(true);
        loginButton.revertAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_login);

        // Starting with loginAttempted false gives each new activity instance one re-registration
        // attempt on a 401.
        loading = false;
        loginAttempted = false;
        ImageView logoImg = findViewById(R.id.logo);
        ViewUtils.getRequestManagerForActivity(this).h(R.drawable.lopoca_logo_with_font).into(logoImg);
        ImageView userImg = findViewById(R.id.img_username);
        ViewUtils.getRequestManagerForActivity(this).h(R.drawable.ic_user).into(userImg);
        ImageView passImg = findViewById(R.id.img_password);
        ViewUtils.getRequestManagerForActivity(this).h(R.drawable.ic_lock).into(passImg);

        TextInputLayout usernameInputLayout = findViewById(R.id.username);
        TextInputLayout passwordInputLayout = findViewById(R.id.password);
        usernameField = findViewById(R.id.username_edittext);
        passwordField = findViewById(R.id.password_edittext);
        TextView registerLink = findViewById(R.id.register);
        registerLink.setOnClickListener(new RegisterClickListener(this));
        TextView forgotPasswordLink = findViewById(R.id.forgot_password);
        forgotPasswordLink.setOnClickListener(new ForgotPasswordClickListener(this));
        // The password is masked both by the transformation method and by the password input type
        // variation.
        passwordField.setTransformationMethod(new PasswordTransformationMethod());
        passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        loginButton = findViewById(R.id.login);
        // Puts the button in its initial, non-progress state before the first click.
        loginButton.revertAnimation();
        loginButton.setOnClickListener(new LoginSubmitListener(this, usernameInputLayout, passwordInputLayout));
        usernameField.setOnFocusChangeListener(new UsernameFocusListener(usernameInputLayout));
        passwordField.setOnFocusChangeListener(new PasswordFocusListener(passwordInputLayout));
        ImageView gameCareLogoImageView = findViewById(R.id.gamecare);
        gameCareLogoImageView.setOnClickListener(new LegalGameCareClickListener(this));
        LinearLayout mgaLogoImageView = findViewById(R.id.mga);
        mgaLogoImageView.setOnClickListener(new LegalMgaClickListener(this));
    }

    @Override
    public void onDestroy(){
        // Each animator is ended, stripped of its update listeners and cancelled, and most are
        // then dropped, so no callback touches the button after destruction. The alpha animator is
        // ended only while running, and the alpha animator and animator set keep their references.
        super.onDestroy();
        // Stop and release the button's running animations
        CircularProgressButton button = loginButton;
        if(button != null) {
            CircularAnimatedDrawable progressDrawable = button.animatedDrawable;
            if (progressDrawable != null) {
                ValueAnimator firstAnimator = progressDrawable.angleAnimator;
                if (firstAnimator != null) {
                    firstAnimator.end();
                    progressDrawable.angleAnimator.removeAllUpdateListeners();
                    progressDrawable.angleAnimator.cancel();
                }
                progressDrawable.angleAnimator = null;
                ValueAnimator secondAnimator = progressDrawable.sweepAnimator;
                if (secondAnimator != null) {
                    secondAnimator.end();
                    progressDrawable.sweepAnimator.removeAllUpdateListeners();
                    progressDrawable.sweepAnimator.cancel();
                }
                progressDrawable.sweepAnimator = null;
                ValueAnimator thirdAnimator = progressDrawable.alphaAnimator;
                if (thirdAnimator != null) {
                    if (thirdAnimator.isRunning()) {
                        progressDrawable.alphaAnimator.end();
                    }
                    progressDrawable.alphaAnimator.removeAllUpdateListeners();
                    progressDrawable.alphaAnimator.cancel();
                }
                AnimatorSet animatorSet = progressDrawable.animatorSet;
                if (animatorSet != null) {
                    animatorSet.end();
                    progressDrawable.animatorSet.cancel();
                }
            }
            CircularRevealAnimatedDrawable revealDrawable = button.revealDrawable;
            if (revealDrawable != null) {
                ValueAnimator revealAnimator = revealDrawable.revealAnimator;
                if (revealAnimator != null) {
                    revealAnimator.end();
                    revealDrawable.revealAnimator.removeAllUpdateListeners();
                    revealDrawable.revealAnimator.cancel();
                }
                revealDrawable.revealAnimator = null;
            }
        }
    }
}
