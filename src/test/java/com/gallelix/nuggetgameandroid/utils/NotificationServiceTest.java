/*
 * Robolectric tests of NotificationService with a local BackendServer started before and stopped
 * after each test. One test builds Firebase message bundles, hands them to onMessageReceived and
 * reads the posted notifications and their content intents through the NotificationManager shadow.
 * The other passes a new token to onNewToken and checks that it is stored in Realm, in the
 * AppStore cache and, after an asynchronous upload, on the server's record of this installation.
 */
package com.gallelix.nuggetgameandroid.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gallelix.nuggetgameandroid.TestApp;
import com.gallelix.nuggetgameandroid.start.StartActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.actions.AppStore;
import app.model.client.FirebaseToken;
import app.model.client.Installation;
import backend.BackendServer;
import io.realm.Realm;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void messageShowsANotificationThatOpensTheAppWithItsData() throws Exception {
        NotificationService service = Robolectric.setupService(NotificationService.class);
        Bundle bundle = new Bundle();
        // Keys prefixed gcm.n. form the message's notification part (title and body); type and
        // object are data entries the intent to StartActivity must carry.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Buy reminder");
        bundle.putString("gcm.n.body", "Time to buy nuggets");
        bundle.putString("from", "sender");
        bundle.putString("type", "BuyReminder");
        bundle.putString("object", "{\"quantity\":2}");
        service.onMessageReceived(new RemoteMessage(bundle));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        // The notification must be posted on the channel with this id.
        assertEquals("fcm_fallback_notification_channel", notification.getChannelId());
        assertEquals("Buy reminder", shadowOf(notification).getContentTitle().toString());
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("BuyReminder", intent.getStringExtra("type"));
        assertEquals("{\"quantity\":2}", intent.getStringExtra("object"));
        // from is message metadata, so it must not be copied into the intent's extras.
        assertFalse(intent.hasExtra("from"));

        // A second message before the first is tapped: each notification keeps its own data, and
        // tapping one leaves the other working.
        bundle.putString("object", "{\"quantity\":9}");
        service.onMessageReceived(new RemoteMessage(bundle));
        shown = shadowOf(manager).getAllNotifications();
        assertEquals(2, shown.size());
        Set<String> objects = new HashSet<>();
        for (Notification each : shown) {
            objects.add(shadowOf(each.contentIntent).getSavedIntent().getStringExtra("object"));
        }
        // PendingIntents whose intents differ only in extras count as the same, so two distinct
        // objects here show the second notification neither reused nor overwrote the first one's
        // intent.
        assertEquals(new HashSet<>(Arrays.asList("{\"quantity\":2}", "{\"quantity\":9}")), objects);
        shown.get(0).contentIntent.send();
        // Sending the first must leave the second uncancelled, which a shared or one-shot
        // PendingIntent would not.
        assertFalse(shadowOf(shown.get(1).contentIntent).isCanceled());
    }

    @Test
    public void newTokenIsStoredAndReachesTheServer() {
        // Signing in first registers the installation whose Basic credentials the upload and the
        // check below rely on.
        TestApp.signIn("player", "nugget123");
        Robolectric.setupService(NotificationService.class).onNewToken("token-1");
        try (Realm realm = Realm.getDefaultInstance()) {
            // The token is kept as a single Realm row under primary key 0.
            assertEquals("token-1", realm.where(FirebaseToken.class).equalTo("primaryKey", 0).findFirst().getToken());
        }
        assertEquals("token-1", ((FirebaseToken) AppStore.INSTANCE.cache.get("firebase_token_key")).getToken());
        Installation installation = AppStore.INSTANCE.getSettings();
        // GET v2/client/{id} answers with the client's stored fields, notificationsToken among
        // them once the app has sent it.
        Request request = new Request.Builder().url(System.getProperty(BackendServer.URL_PROPERTY) + "v2/client/"
                + installation.getId()).header("Authorization", installation.getBasicAuthorization()).build();
        // The upload runs in the background, so the server is polled; an IOException fails the
        // test instead of being retried.
        TestApp.idleUntil(() -> {
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                return response.body().string().contains("\"notificationsToken\":\"token-1\"");
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
    }
}
