// Plain stand-in for com.google.firebase.messaging.RemoteMessage: bundle is the message bundle,
// data its data (filled by the code), notification its notification part (title and body).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;

public final class RemoteMessage {
    public final Bundle bundle;
    public Map<String, String> data;
    public Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public static final class Notification {
        private final String title;
        private final String body;

        public Notification(NotificationParams params, Object unused) {
            title = params.get("title");
            body = params.get("body");
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
