/*
 * Checks logout end to end against a local backend. The test signs in and confirms the token
 * works, then logs out. The login screen must start in a fresh task, the cache and stored user
 * must be gone, and the server must in time reject the old token. A second logout must start
 * nothing.
 */
package com.gallelix.nuggetgameandroid.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.gallelix.nuggetgameandroid.TestApp;
import com.gallelix.nuggetgameandroid.start.LoginActivity;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.actions.AppStore;
import app.model.client.User;
import backend.BackendServer;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Returns the HTTP status of a user-details request made with the token. Checked exceptions
     * become IllegalStateException, so the call fits inside the lambda given to idleUntil.
     */
    private static int statusWithToken(String base, String token) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(base + "v1/user/details").openConnection();
            connection.setRequestProperty("Authorization", "Bearer " + token);
            // HttpURLConnection's getResponseCode returns 4xx codes such as 401 without throwing.
            return connection.getResponseCode();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void logoutDropsTheTokenAndTheUserThenOpensLogin() throws Exception {
        String base = BackendServer.start();
        TestApp.signIn("player", "nugget123");
        String token = AppStore.INSTANCE.getUser().getToken();
        assertEquals(200, statusWithToken(base, token));

        NuggetGameApplication.instance.logout();
        Intent next = shadowOf(NuggetGameApplication.instance).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Exact equality: NEW_TASK plus CLEAR_TASK and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(AppStore.INSTANCE.cache.isEmpty());
        try (Realm realm = Realm.getDefaultInstance()) {
            // The stored user lives under primary key 0, and nothing may remain there.
            assertNull(realm.where(User.class).equalTo("primaryKey", 0).findFirst());
        }
        // The token's rejection is awaited, since the server does not turn it away by the time
        // logout returns.
        TestApp.idleUntil(() -> statusWithToken(base, token) == 401);

        NuggetGameApplication.instance.logout();
        // With no user left, a second logout starts no activity.
        assertNull(shadowOf(NuggetGameApplication.instance).getNextStartedActivity());
    }
}
