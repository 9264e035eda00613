// Plain stand-in for com.google.firebase.messaging.NotificationParams (R8 name c.i.b.t.r_2): the
// notification part of a message's bundle ("gcm.n.*" keys).
package c.i.b.t;

import android.os.Bundle;

public final class r_2 {
    final Bundle data;

    public r_2(Bundle data) {
        this.data = data;
    }

    /** isNotification(bundle) */
    public static boolean l(Bundle data) {
        return "1".equals(data.getString("gcm.n.e")) || "1".equals(data.getString("gcm.notification.e"));
    }

    String get(String key) {
        String value = data.getString("gcm.n." + key);
        return value != null ? value : data.getString("gcm.notification." + key);
    }
}
