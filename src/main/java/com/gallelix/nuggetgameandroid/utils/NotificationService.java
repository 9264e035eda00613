/*
 * Receives Firebase Cloud Messaging traffic. For a message with a notification part, it copies the
 * message's data into extras on a StartActivity intent and posts a local notification that opens
 * it. Messages without a notification part post nothing. A new token is saved to Realm and put in
 * the app cache, and it is sent to the server only when settings already exist.
 */
package com.gallelix.nuggetgameandroid.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.collection.ArrayMap;

import app.actions.AppStore;
import app.actions.UpdateClientResultForwarder;
import app.actions.UpsertSettingsTransaction;
import app.main.support.NotificationClickListener;
import app.model.client.FirebaseToken;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.start.StartActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.NotificationParams;
import com.google.firebase.messaging.RemoteMessage;

import io.realm.Realm;

import java.util.Map;
import java.util.Random;

import k.h.b.l_2;

public class NotificationService extends FirebaseMessagingService {

    public static final int DEFAULT_ID = 0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        //build the notification part of the message when it is missing
        if (remoteMessage.notification == null && NotificationParams.isNotification(remoteMessage.bundle)) {
            // A message whose bundle is marked as a notification still gets a notification object
            // here; otherwise the null check below skips it entirely.
            remoteMessage.notification = new RemoteMessage.Notification(new NotificationParams(remoteMessage.bundle), null);
        }
        RemoteMessage.Notification notification = remoteMessage.notification;

        if (notification != null) {
            //collect the data payload, skipping the reserved keys
            if (remoteMessage.data == null) {
                // The data map keeps only String values and drops reserved keys. For example,
                // {from:"x", orderId:"5", gcm.n.e:"1"} becomes {orderId:"5"}. The map is stored
                // back on the message.
                Bundle extras = remoteMessage.bundle;
                ArrayMap<String, String> dataMap = new ArrayMap<>();
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    if (value instanceof String) {
                        String stringValue = (String) value;
                        if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                            dataMap.put(key, stringValue);
                        }
                    }
                }
                remoteMessage.data = dataMap;
            }
            final Map<String, String> data = remoteMessage.data;

            final Intent intent = new Intent(this, StartActivity.class);
            // CLEAR_TASK together with NEW_TASK starts StartActivity in a fresh task, with any
            // existing activities of that task cleared.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if (data.size() > 0) {
                //forward parameters
                for (Map.Entry<String, String> dataEntry : data.entrySet()) {
                    // Each data entry becomes a String extra under the same key, for StartActivity
                    // to read.
                    intent.putExtra(dataEntry.getKey(), dataEntry.getValue());
                }
            }

            //each notification gets its own request code, so its intent keeps its own data
            final int id = new Random().nextInt(Integer.MAX_VALUE);
            // UPDATE_CURRENT replaces the extras of any matching pending intent, and ONE_SHOT lets
            // it fire once; the same random id is also used as the notification id below.
            final PendingIntent pendingIntent =
                PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            final Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            final l_2 notificationBuilder = new l_2(this, "fcm_fallback_notification_channel");
            notificationBuilder.r.icon = R.mipmap.ic_notification;
            notificationBuilder.setContentTitle(notification.getTitle());
            notificationBuilder.setContentText(notification.getBody());
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSound(defaultSoundUri);
            notificationBuilder.f = pendingIntent;

            final NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            //for android version >= O, need to setChannelId
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O on, the channel must exist before notify; creating one with an ID
                // that already exists does not make a duplicate. Its ID matches the one given to
                // the builder.
                final NotificationChannel notificationChannel = new NotificationChannel("fcm_fallback_notification_channel", getString(R.string.fcm_fallback_notification_channel_label), NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            notificationManager.notify(id, notificationBuilder.build());
        }
    }

    @Override
    public void onNewToken(String token) {
        AppStore store = AppStore.INSTANCE;
        FirebaseToken firebaseToken = new FirebaseToken(token);
        //save firebase token
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new UpsertSettingsTransaction(firebaseToken));
        }
        store.cache.put("firebase_token_key", firebaseToken);
        //update client
        if (store.getSettings() != null) {
            NotificationClickListener callback = NotificationClickListener.instance;
            store.api.updateClient(store.getSettings(), token, new UpdateClientResultForwarder(store, callback));
        }
    }
}
