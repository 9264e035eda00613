// Plain stand-in for com.google.firebase.FirebaseApp: Firebase cannot run here. The default app
// is the running application; applicationContext is its context.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;

    public final Context applicationContext;

    private FirebaseApp(Context context) {
        applicationContext = context;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            instance = new FirebaseApp(ActivityThread.currentApplication());
        }
        return instance;
    }

    /** the stand-in app is never deleted */
    public void checkNotDeleted() {
    }
}
