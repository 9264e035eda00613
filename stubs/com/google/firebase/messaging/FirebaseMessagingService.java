// Plain stand-in for com.google.firebase.messaging.FirebaseMessagingService: no messages arrive
// here; a test hands a message to e(..) (onMessageReceived) and a token to g(..) (onNewToken).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import c.i.b.t.s_2;

public class FirebaseMessagingService extends Service {

    public void e(s_2 remoteMessage) {
    }

    public void g(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
