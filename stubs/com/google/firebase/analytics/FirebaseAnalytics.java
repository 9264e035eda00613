// Plain stand-in for com.google.firebase.analytics.FirebaseAnalytics: nothing is sent. The current
// screen, user properties (a_4.d) and events (a_4.c) are kept in memory.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** the measurement proxy */
    public final Measurement a_4 = new Measurement();
    public String currentScreen;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        currentScreen = screenName;
    }

    public static final class Measurement {
        public final Map<String, Object> userProperties = new HashMap<>();
        public final List<String> events = new ArrayList<>();

        /** logEvent(origin, name, params, ...) */
        public void c(String origin, String name, Bundle params, boolean a, boolean b, Long timestamp) {
            events.add(name);
        }

        /** setUserProperty(origin, name, value, ...) */
        public void d(String origin, String name, Object value, boolean a) {
            userProperties.put(name, value);
        }
    }
}
