package k.h.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

/**
 * Stand-in for the minified name of androidx.core.app.NotificationCompat.Builder; it is one:
 * e setContentTitle, d setContentText, c setAutoCancel, g setSound, a build. r (mNotification)
 * and f (mContentIntent) are written by the code directly; a() carries r.icon to setSmallIcon and
 * f to setContentIntent before building.
 */
public class l_2 extends NotificationCompat.Builder {
    public final Notification r = new Notification();
    public PendingIntent f;

    public l_2(Context context, String channelId) {
        super(context, channelId);
    }

    public l_2 e(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    public l_2 d(CharSequence text) {
        setContentText(text);
        return this;
    }

    public l_2 c(boolean autoCancel) {
        setAutoCancel(autoCancel);
        return this;
    }

    public l_2 g(Uri sound) {
        setSound(sound);
        return this;
    }

    public Notification a() {
        if (r.icon != 0) {
            setSmallIcon(r.icon);
        }
        setContentIntent(f);
        return build();
    }
}
