// Plain stand-in for com.google.firebase.crashlytics.internal.common.DataCollectionArbiter (R8
// name c.i.b.k.e.k.q0), with the fields the code sets: a sharedPreferences, b firebaseApp,
// c_4 taskLock, d dataCollectionEnabledTask, e taskResolved, f setInManifest,
// g_2 crashlyticsDataCollectionEnabled.
package c.i.b.k.e.k;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.firebase.FirebaseApp;

public final class q0 {
    private static final String KEY = "firebase_crashlytics_collection_enabled";

    public final SharedPreferences a;
    public final FirebaseApp b;
    public final Object c_4 = new Object();
    public c.i.a.c.j.h<Void> d = new c.i.a.c.j.h<>();
    public boolean e;
    public boolean f;
    public Boolean g_2;

    q0(FirebaseApp app) {
        b = app;
        a = app.applicationContext.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
        if (a.contains(KEY)) {
            g_2 = a.getBoolean(KEY, true);
        } else {
            g_2 = a(app.applicationContext);
            f = g_2 != null;
        }
    }

    /** getDataCollectionValueFromManifest(context): the manifest's meta-data, or null */
    public Boolean a(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.containsKey(KEY)) {
                return info.metaData.getBoolean(KEY);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no manifest value
        }
        return null;
    }

    /** isAutomaticDataCollectionEnabled() */
    public synchronized boolean b() {
        return g_2 == null || g_2;
    }
}
