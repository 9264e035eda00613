// Plain stand-in for com.google.firebase.FirebaseApp (R8 name c.i.b.c_2): Firebase cannot run
// here. The default app is the running application; a_4 is its context.
package c.i.b;

import android.app.ActivityThread;
import android.content.Context;

public final class c_2 {
    private static c_2 instance;

    /** applicationContext */
    public final Context a_4;

    private c_2(Context context) {
        a_4 = context;
    }

    /** getInstance() */
    public static synchronized c_2 b() {
        if (instance == null) {
            instance = new c_2(ActivityThread.currentApplication());
        }
        return instance;
    }

    /** checkNotDeleted(): the stand-in app is never deleted */
    public void a() {
    }
}
