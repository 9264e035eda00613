/*
 * Checks the deposit and withdrawal screens, which show a WebView page from the locally started
 * backend. loaded signs in, builds the screen and checks its title. It then waits for the
 * WebView's first load and compares the Authorization header with the token stored in the default
 * Realm. Each test starts the server itself, and stopBackend is the only shared hook. The last
 * test stores a user whose token the server refuses and expects the screen to close.
 */
package com.gallelix.nuggetgameandroid.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import app.actions.UpsertRecordTransaction;
import app.model.client.User;
import backend.BackendServer;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** Opens the screen signed in as player and waits for the page it loads. */
    private ShadowWebView loaded(Class<? extends Activity> screen, String title) {
        TestApp.signIn("player", "nugget123");
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        assertEquals(title, ((TextView) activity.findViewById(R.id.title_left)).getText().toString());
        WebView webView = activity.findViewById(R.id.webview);
        ShadowWebView page = shadowOf(webView);
        // The load is asynchronous, and a null last URL means no request has been made yet.
        TestApp.idleUntil(() -> page.getLastLoadedUrl() != null);
        // Checked right after the load call: the WebView stays gone while the animation view
        // shows.
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lav).getVisibility());
        // try-with-resources closes the Realm after the token is read, and findFirst takes the
        // first stored User.
        try (Realm realm = Realm.getDefaultInstance()) {
            User user = realm.where(User.class).findFirst();
            assertEquals("Bearer " + user.getToken(), page.getLastAdditionalHttpHeaders().get("Authorization"));
        }
        return page;
    }

    @Test
    public void depositLoadsTheStandInsPageWithTheBearerHeader() throws Exception {
        // Starting the server inside the test gives base for the expected URL.
        String base = BackendServer.start();
        assertEquals(base + "pages/deposit", loaded(DepositActivity.class, "Deposit").getLastLoadedUrl());
    }

    @Test
    public void withdrawalLoadsThePayoutPageWithTheBearerHeader() throws Exception {
        String base = BackendServer.start();
        assertEquals(base + "pages/withdrawal", loaded(WithdrawalActivity.class, "Withdrawal").getLastLoadedUrl());
    }

    @Test
    public void aRefusedUrlRequestClosesTheScreen() throws Exception {
        BackendServer.start();
        try (Realm realm = Realm.getDefaultInstance()) {
            // Writes a user with an unknown token straight into Realm instead of signing in, so
            // the page request is refused.
            realm.executeTransaction(new UpsertRecordTransaction(new User("player", "no-such-token")));
        }
        DepositActivity activity = Robolectric.buildActivity(DepositActivity.class).setup().get();
        // Passes only once the activity reaches the finishing state.
        TestApp.idleUntil(activity::isFinishing);
    }
}
