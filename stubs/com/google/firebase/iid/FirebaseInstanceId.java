// Plain stand-in for com.google.firebase.iid.FirebaseInstanceId: no Google Play services here.
// f() is the id of this installation (getId()); i is the store.
package com.google.firebase.iid;

import java.util.UUID;

import com.google.firebase.FirebaseApp;
import c.i.b.p.w;

public final class FirebaseInstanceId {
    public static final w i = new w();
    private static FirebaseInstanceId instance;

    private final String id = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance(FirebaseApp app) {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String f() {
        return id;
    }
}
