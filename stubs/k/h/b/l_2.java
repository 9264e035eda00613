package k.h.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Stand-in for the minified name of androidx.core.app.NotificationCompat.Builder; it is one.
 * r (mNotification) and f (mContentIntent) are written by the code directly; build() carries
 * r.icon to setSmallIcon and f to setContentIntent before building.
 */
public class l_2 extends NotificationCompat.Builder {
    public final Notification r = new Notification();
    public PendingIntent f;

    public l_2(Context context, String channelId) {
        super(context, channelId);
    }

    /** Builds the notification, with the small icon and content intent written into r and f. */
    @Override
    public Notification build() {
        if (r.icon != 0) {
            setSmallIcon(r.icon);
        }
        setContentIntent(f);
        return super.build();
    }
}
