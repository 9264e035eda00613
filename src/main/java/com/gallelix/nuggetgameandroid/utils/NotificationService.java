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
import app.actions.CastResultForwarder;
import app.actions.UpsertSettingsTransaction;
import app.main.support.NotificationClickListener;
import app.model.client.FirebaseToken;

import c.i.b.t.r_2;
import c.i.b.t.s_2;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.start.StartActivity;
import com.google.firebase.messaging.FirebaseMessagingService;

import io.realm.Realm;

import java.util.Map;
import java.util.Random;

import k.h.b.l_2;

public class NotificationService extends FirebaseMessagingService {

    public static final int DEFAULT_ID = 0;

    @Override
    public void e(s_2 remoteMessage) {
        //build the notification part of the message when it is missing
        if (remoteMessage.c_4 == null && r_2.l(remoteMessage.a_4)) {
            remoteMessage.c_4 = new s_2.b(new r_2(remoteMessage.a_4), null);
        }
        s_2.b notification = remoteMessage.c_4;

        if (notification != null) {
            //collect the data payload, skipping the reserved keys
            if (remoteMessage.b == null) {
                Bundle extras = remoteMessage.a_4;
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
                remoteMessage.b = dataMap;
            }
            final Map<String, String> data = remoteMessage.b;

            final Intent intent = new Intent(this, StartActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if (data.size() > 0) {
                //forward parameters
                for (Map.Entry<String, String> dataEntry : data.entrySet()) {
                    intent.putExtra(dataEntry.getKey(), dataEntry.getValue());
                }
            }

            //each notification gets its own request code, so its intent keeps its own data
            final int id = new Random().nextInt(Integer.MAX_VALUE);
            final PendingIntent pendingIntent =
                PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            final Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            final l_2 notificationBuilder = new l_2(this, "fcm_fallback_notification_channel");
            notificationBuilder.r.icon = R.mipmap.ic_notification;
            notificationBuilder.setContentTitle(notification.a);
            notificationBuilder.setContentText(notification.b);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSound(defaultSoundUri);
            notificationBuilder.f = pendingIntent;

            final NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            //for android version >= O, need to setChannelId
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                final NotificationChannel notificationChannel = new NotificationChannel("fcm_fallback_notification_channel", getString(R.string.fcm_fallback_notification_channel_label), NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            notificationManager.notify(id, notificationBuilder.build());
        }
    }

    @Override
    public void g(String token) {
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
            store.api.updateClient(store.getSettings(), token, new CastResultForwarder(store, callback));
        }
    }
}
