/*
 * Drives LoginActivity against the local BackendServer through its form. submit() fills the
 * username and password fields and clicks login. The tests then wait for the stored user and for
 * the button's delays before checking Realm, AppStore, error texts, dialogs and the next started
 * activity. The backend starts before the activity is built and stops after each test.
 * storedInstallation() clears AppStore's cached installation so the check sees what getSettings()
 * yields without a cached value.
 */
package com.gallelix.nuggetgameandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.text.InputType;
import android.widget.TextView;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.TestApp;
import com.gallelix.nuggetgameandroid.main.MainActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.actions.AppStore;
import app.actions.UpsertEventTransaction;
import app.model.client.Installation;
import app.model.client.User;
import backend.BackendServer;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private void submit(String username, String password) {
        login.usernameField.setText(username);
        login.passwordField.setText(password);
        login.findViewById(R.id.login).performClick();
    }

    /** Waits for the login's answer, then lets the button's 500 ms and 800 ms delays pass. */
    private void awaitUserThenDelays() {
        // The user appears in AppStore once the login answer is handled. Two seconds of looper
        // time then cover both delays, 500 ms plus 800 ms.
        TestApp.idleUntil(() -> AppStore.INSTANCE.getUser() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static Installation storedInstallation() {
        AppStore.INSTANCE.cachedSettings = null;
        return AppStore.INSTANCE.getSettings();
    }

    @Test
    public void aNewUserRegistersLogsInAndOpensTheMainScreen() {
        // The password field must be a text password input.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, login.passwordField.getInputType());
        // The padded username is trimmed, since Realm later holds "player". The form is disabled
        // while the call runs.
        submit("  player ", "nugget123");
        assertFalse(login.usernameField.isEnabled());
        awaitUserThenDelays();

        // A new installation with a secret was registered, and the user is saved under primary key
        // 0 with a token.
        assertNotNull(storedInstallation().getSecret());
        try (Realm realm = Realm.getDefaultInstance()) {
            User user = realm.where(User.class).equalTo("primaryKey", 0).findFirst();
            assertEquals("player", user.getUsername());
            assertNotNull(user.getToken());
        }
        // AppStore's user and the cached "user_key" entry must be the same object, not equal
        // copies.
        assertSame(AppStore.INSTANCE.getUser(), AppStore.INSTANCE.cache.get("user_key"));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A successful login starts MainActivity and finishes itself.
        assertTrue(login.isFinishing());
    }

    @Test
    public void anEmptyFieldIsRefusedWithoutACall() {
        // An empty password is refused with the enter_password error. A username of one space
        // counts as empty, so it gets enter_username. After idling, the form is still enabled and
        // no installation was stored, so no call was made.
        submit("player", "");
        assertEquals(login.getString(R.string.enter_password),
                ((TextInputLayout) login.findViewById(R.id.password)).getError().toString());
        submit(" ", "nugget123");
        assertEquals(login.getString(R.string.enter_username),
                ((TextInputLayout) login.findViewById(R.id.username)).getError().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(login.usernameField.isEnabled());
        assertNull(storedInstallation());
    }

    @Test
    public void anUnknownInstallationRegistersAgainOnceAndRetries() {
        // Stores an installation that the backend does not know. The login must then register a
        // new installation, whose id differs from "gone", retry and reach MainActivity.
        Installation stale = new Installation("local", "gone", "secret");
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new UpsertEventTransaction(stale));
        }
        submit(" player", "nugget123");
        awaitUserThenDelays();

        assertNotEquals("gone", storedInstallation().getId());
        assertEquals("player", AppStore.INSTANCE.getUser().getUsername());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Waits for any dialog, reads its message and resets ShadowDialog. Without the reset, the next
     * call would find this same dialog at once.
     */
    private String dialogMessage() {
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ShadowDialog.reset();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void failuresShowTheirMessageAndReenableTheForm() {
        // The locked account shows account_locked and re-enables the button. A wrong password
        // shows login_failed, re-enables the fields and stores no user.
        submit("locked", "locked123");
        assertEquals(login.getString(R.string.account_locked), dialogMessage());
        assertTrue(login.loginButton.isEnabled());

        submit("player", "wrong");
        assertEquals(login.getString(R.string.login_failed), dialogMessage());
        assertTrue(login.usernameField.isEnabled());
        assertNull(AppStore.INSTANCE.getUser());
    }
}
