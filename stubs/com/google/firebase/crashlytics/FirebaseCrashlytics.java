// Plain stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics: nothing is sent;
// recorded exceptions are logged. core is its CrashlyticsCore.
package com.google.firebase.crashlytics;

import android.util.Log;

import com.google.firebase.FirebaseApp;

import c.i.b.k.e.k.k0;

public final class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    public final k0 core;

    private FirebaseCrashlytics(FirebaseApp app) {
        core = new k0(app);
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics(FirebaseApp.getInstance());
        }
        return instance;
    }

    /**
     * Firebase queues a non-fatal report for upload; this stub only logs it.
     */
    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "recorded exception", throwable);
    }
}
