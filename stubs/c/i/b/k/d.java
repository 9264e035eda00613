// Plain stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (R8 name c.i.b.k.d):
// nothing is sent; recorded exceptions are logged. a is its core, a() getInstance(), b(..)
// recordException.
package c.i.b.k;

import android.util.Log;

import c.i.b.c_2;
import c.i.b.k.e.k.k0;

public final class d {
    private static d instance;

    public final k0 a;

    private d(c_2 app) {
        a = new k0(app);
    }

    public static synchronized d a() {
        if (instance == null) {
            instance = new d(c_2.b());
        }
        return instance;
    }

    public void b(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "recorded exception", throwable);
    }
}
