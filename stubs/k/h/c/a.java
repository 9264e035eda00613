package k.h.c;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the minified name of androidx.core.content.ContextCompat: a(context, permission)
 * is checkSelfPermission; the field a is its lock (sLock), read by inlined code.
 */
public class a {
    public static final Object a = new Object();

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
