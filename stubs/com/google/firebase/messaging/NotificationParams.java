// Plain stand-in for com.google.firebase.messaging.NotificationParams: the notification part of a
// message's bundle ("gcm.n.*" keys).
package com.google.firebase.messaging;

import android.os.Bundle;

public final class NotificationParams {
    final Bundle data;

    public NotificationParams(Bundle data) {
        this.data = data;
    }

    public static boolean isNotification(Bundle data) {
        return "1".equals(data.getString("gcm.n.e")) || "1".equals(data.getString("gcm.notification.e"));
    }

    String get(String key) {
        String value = data.getString("gcm.n." + key);
        return value != null ? value : data.getString("gcm.notification." + key);
    }
}
