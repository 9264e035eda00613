/*
 * Drives the app's global API error handling against an OkHttp MockWebServer. setUp points the
 * backend properties at the mock server and stores an installation record. failWith() sets the
 * error the next calls get, makes one price request and returns whatever activity the application
 * started in response. Version checks always get a fixed answer that requires an update, so the
 * update screen's check has something to find. open() checks that a started screen carries
 * FLAG_ACTIVITY_NEW_TASK and then builds it. The tests assert on each screen's message and close
 * button, and on whether the stored user is removed.
 */
package com.gallelix.nuggetgameandroid.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.TestApp;
import com.gallelix.nuggetgameandroid.main.NuggetGameApplication;
import com.gallelix.nuggetgameandroid.start.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.actions.AppStore;
import app.actions.UpsertEventTransaction;
import app.actions.UpsertRecordTransaction;
import app.model.client.Installation;
import app.model.client.User;
import io.realm.Realm;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The global answers to API errors (ApiErrorHandler), from a server that answers each call with one error. */
@RunWith(RobolectricTestRunner.class)
public class ApiErrorScreensTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * The application singleton. Tests set isForegrounded to decide whether an error may open a
     * screen.
     */
    private final NuggetGameApplication application = NuggetGameApplication.instance;
    /**
     * Volatile because dispatch reads it on the mock server's thread while tests write it on the
     * test thread.
     */
    private volatile MockResponse answer;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Version checks are answered apart from the error, so the update screen's check
                // succeeds whatever the other calls get.
                return request.getPath().contains("check-version")
                        ? new MockResponse().setBody("{\"latestVersion\":\"1.7.0\",\"downloadUrl\":\"http://127.0.0.1/a.apk\","
                        + "\"changeLog\":\"Faster\",\"isUpdateRequired\":true}")
                        : answer;
            }
        });
        server.start();
        // Points the app at the mock server; tearDown clears both properties again.
        System.setProperty("backend.url", server.url("/").toString());
        System.setProperty("backend.dns", "system");
        try (Realm realm = Realm.getDefaultInstance()) {
            // Each test starts with an installation record in Realm.
            realm.executeTransaction(new UpsertEventTransaction(new Installation("local", "id", "secret")));
        }
        // Foreground by default; lostSessionsLogOutOnlyInTheForeground sets it to false for its
        // first case.
        application.isForegrounded = true;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.clearProperty("backend.url");
        System.clearProperty("backend.dns");
    }

    /** Answers the next calls with this error, makes one call and returns the activity it starts. */
    private Intent failWith(int status, String code) {
        // The body holds one error whose message is "Server says " followed by the code, which the
        // blocking screens then display.
        answer = new MockResponse().setResponseCode(status)
                .setBody("{\"errors\":[{\"code\":\"" + code + "\",\"message\":\"Server says " + code + "\"}]}");
        // await returns the callback's result, and a non-null value shows the call failed before
        // the started activity is looked up.
        Object error = TestApp.await(cb -> AppStore.INSTANCE.api.getNuggetPrice(cb));
        assertNotNull(error);
        // Null when the handler started nothing, as in the background case.
        return shadowOf(application).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Screens started from the application context need NEW_TASK, so each one is checked for
        // it.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void storeUser() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new UpsertRecordTransaction(new User("player", "token-1")));
        }
    }

    @Test
    public void blockingCodesOpenTheirScreensWithTheMessage() {
        MaintenanceActivity maintenance = open(MaintenanceActivity.class, failWith(503, "MAINTENANCE_MODE"));
        assertEquals("Server says MAINTENANCE_MODE", ((TextView) maintenance.findViewById(R.id.message)).getText().toString());
        maintenance.findViewById(R.id.close).performClick();
        assertTrue(maintenance.isFinishing());

        UpdateRequiredActivity update = open(UpdateRequiredActivity.class, failWith(400, "APP_VERSION_IS_OBSOLETE"));
        assertEquals("Server says APP_VERSION_IS_OBSOLETE", ((TextView) update.findViewById(R.id.message)).getText().toString());
        Button check = update.findViewById(R.id.update);
        check.performClick();
        // The button is disabled while the check runs. The wait below needs it enabled again and a
        // dialog shown.
        assertFalse(check.isEnabled());
        TestApp.idleUntil(() -> check.isEnabled() && ShadowDialog.getLatestDialog() != null);
        update.findViewById(R.id.close).performClick();
        assertTrue(update.isFinishing());

        ErrorActivity error = open(ErrorActivity.class, failWith(403, "EMAIL_ACTIVATION_REQUIRED"));
        // For this code the screen shows the app's own string, not the server's message.
        assertEquals(error.getString(R.string.error_email_not_verified),
                ((TextView) error.findViewById(R.id.message)).getText().toString());
        error.findViewById(R.id.exit).performClick();
        assertTrue(error.isFinishing());
    }

    @Test
    public void lostSessionsLogOutOnlyInTheForeground() {
        storeUser();
        application.isForegrounded = false;
        // In the background a 401 starts nothing and the user stays stored.
        assertNull(failWith(401, "UNAUTHORIZED"));
        assertNotNull(AppStore.INSTANCE.getUser());

        application.isForegrounded = true;
        // In the foreground DEVICE_BLOCKED opens login and removes the user.
        assertEquals(LoginActivity.class.getName(), failWith(403, "DEVICE_BLOCKED").getComponent().getClassName());
        assertNull(AppStore.INSTANCE.getUser());

        // The user is stored again so the next case has one to remove.
        storeUser();
        assertEquals(LoginActivity.class.getName(), failWith(404, "TOKEN_NOT_FOUND").getComponent().getClassName());
        // The first log entry under the crash-reporting tag must carry an exception whose message
        // names the code.
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").get(0).throwable.getMessage().contains("TOKEN_NOT_FOUND"));
        assertNull(AppStore.INSTANCE.getUser());
    }
}
