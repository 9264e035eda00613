/*
 * Sets up process-wide services once in onCreate and offers a logout that wipes the signed-in
 * session. onCreate registers for lifecycle events, configures the Realm database, turns crash
 * collection on and stores that choice, builds the HTTP client settings and the single ApiClient,
 * and initialises the chart library. Only after all of that does it publish the application as
 * instance. logout asks the backend to drop the token, clears the local cache and database, and
 * restarts at LoginActivity in a fresh task. isForegrounded is flipped by the ON_START and ON_STOP
 * callbacks.
 */
package com.gallelix.nuggetgameandroid.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.multidex.MultiDexApplication;

import app.actions.AppStore;
import app.actions.DeleteDetailsTransaction;
import app.actions.NoOpHandler;
import app.game.listeners.ApiErrorHandler;
import app.game.listeners.TimezoneHeaderInterceptor;
import app.main.support.NewsSeenMigration;
import app.main.support.PublicDnsResolver;
import api.ResponseParser;
import api.ApiClient;
import c.i.b.k.e.k.k0;
import c.i.b.k.e.k.q0;
import c.i.b.p.w;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.rest.JsonParser;
import com.gallelix.nuggetgameandroid.start.LoginActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.extensions.builders.IxveVioBuilder;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.util.concurrent.TimeUnit;

import k.b.c.i;
import k.b.i.a1;
import k.p.s_2;

import p.d0;

import okhttp3.Cache;

public class NuggetGameApplication extends MultiDexApplication implements LifecycleObserver {
    /**
     * Assigned at the end of onCreate, so it stays null until every setup step has finished, and
     * it stays null if any of them throws.
     */
    public static NuggetGameApplication instance;

    /**
     * Starts false and is changed only by the two lifecycle callbacks at the end of the class.
     */
    public boolean isForegrounded = false;

    // Called when the application is starting, before any other application objects have been created.
    @Override
    public void onCreate() {
        super.onCreate();

        // Listen for the application lifecycle
        s_2.i.f.a(this);

        // Compat libraries configure
        final int compatMode = i.a_4;
        a1.a = true;

        // Setup local database
        Realm.init(this);
        // The schema version is 2, so when Realm opens a database file written with a lower
        // version, it upgrades the file through NewsSeenMigration.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name("nuggetgame.realm")
                .schemaVersion(2)
                .migration(new NewsSeenMigration())
                .build());

        // Setup crash collection
        final k0 core = FirebaseCrashlytics.getInstance().core;
        // Because enabled is the non-null constant TRUE, none of the else branches below runs.
        // Collection is set to TRUE and the preference is stored as true.
        final Boolean enabled = Boolean.TRUE;
        final q0 dataCollection = core.c_4;
        synchronized (dataCollection) {
            if (enabled != null) {
                dataCollection.f = false;
            }
            Boolean collectionEnabled;
            if (enabled != null) {
                collectionEnabled = enabled;
            } else {
                final FirebaseApp firebaseApp = dataCollection.b;
                firebaseApp.checkNotDeleted();
                collectionEnabled = dataCollection.a(firebaseApp.applicationContext);
            }
            dataCollection.g_2 = collectionEnabled;
            final SharedPreferences.Editor editor = dataCollection.a.edit();
            if (enabled != null) {
                editor.putBoolean("firebase_crashlytics_collection_enabled", true);
            } else {
                editor.remove("firebase_crashlytics_collection_enabled");
            }
            // commit writes synchronously, so the stored flag is on disk before startup continues.
            editor.commit();
            synchronized (dataCollection.c_4) {
                if (dataCollection.b()) {
                    if (!dataCollection.e) {
                        dataCollection.d.b(null);
                        dataCollection.e = true;
                    }
                } else if (dataCollection.e) {
                    dataCollection.d = new c.i.a.c.j.h<>();
                    dataCollection.e = false;
                }
            }
        }

        final w instanceIdStore = FirebaseInstanceId.i;
        FirebaseInstanceId.getInstance(FirebaseApp.getInstance()).f();

        // Setup Rest Client
        File cacheDir = getDir("api_cache", Context.MODE_PRIVATE);
        // 10 * 1024 * 1024 = 10,485,760 bytes, a 10 MiB response cache in the private directory
        // returned by getDir.
        Cache cache = new Cache(cacheDir, 10 * 1024 * 1024);
        d0.a mClientBuilder = new d0.a();
        mClientBuilder.k = cache;
        mClientBuilder.h_2 = true;
        mClientBuilder.i = true;
        mClientBuilder.f = true;
        PublicDnsResolver dnsResolver = new PublicDnsResolver();
        if (!o.k.b.d.a(dnsResolver, mClientBuilder.l)) {
            mClientBuilder.D = null;
        }
        mClientBuilder.l = dnsResolver;
        TimeUnit unit = TimeUnit.SECONDS;
        // The two timeouts are 10 and 20 seconds, each passed as an amount plus TimeUnit.SECONDS.
        mClientBuilder.y = p.o0.c_2.b("timeout", 10L, unit);
        mClientBuilder.z = p.o0.c_2.b("timeout", 20L, unit);
        TimezoneHeaderInterceptor interceptor = new TimezoneHeaderInterceptor(this);
        mClientBuilder.c.add(interceptor);

        ResponseParser errorParser = JsonParser.parseError();
        String errorMessage = getString(R.string.error_api_calls_failed);
        ApiErrorHandler errorHandler = new ApiErrorHandler(this);
        // ApiClient may be created only once per process. A second onCreate in the same process
        // throws here.
        if (ApiClient.instance != null) {
            throw new RuntimeException("Rest Client can only be initialized once!");
        }
        // The client gets the configured builder, the JSON error parser, a localized failure
        // message from resources and an ApiErrorHandler bound to this application.
        ApiClient.instance = new ApiClient(mClientBuilder, errorParser, errorMessage, true, errorHandler);

        // Chart library must be initialised with a license key
        try {
            // The license key must be set before IxveVioBuilder.init. If it is rejected, the
            // stack trace is printed and startup continues.
            IxveVioSurface.setRuntimeLicenseKey("YOUR_IXVEVIO_LICENSE_KEY");
        } catch (final Exception e) {
            e.printStackTrace();
        }

        // Runs after the license key call even when that call threw.
        IxveVioBuilder.init(this);
        instance = this;
    }

    public void logout() {
        final AppStore store = AppStore.INSTANCE;

        // Without a signed-in user, logout does nothing: no token request, no cleanup and no
        // navigation.
        if (store.getUser() == null) {
            return;
        }

        // Ask the backend to delete the current token
        store.api.deleteToken(new NoOpHandler(store));

        // Delete user details, cleanup cache and local database
        store.cache.remove("user_key");

        // try-with-resources closes this Realm instance after the transaction, whether or not the
        // transaction throws.
        try (Realm db = Realm.getDefaultInstance()) {
            db.executeTransaction(DeleteDetailsTransaction.instance);
        }
        // clear empties every remaining cache entry, not only user_key.
        store.cache.clear();

        // Go back to Login Activity and clear back stack
        final Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK is required to start an activity from an application context. CLEAR_TASK
        // finishes the existing task's activities, so Back cannot return to the signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onApplicationForegrounded() {
        this.isForegrounded = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onApplicationBackgrounded() {
        this.isForegrounded = false;
    }
}
