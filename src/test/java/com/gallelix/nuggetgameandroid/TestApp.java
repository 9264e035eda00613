package com.gallelix.nuggetgameandroid;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import api.ApiCall;
import api.ApiCallback;
import api.LoginResponse;
import app.actions.AppStore;
import app.actions.UpsertEventTransaction;
import app.actions.UpsertRecordTransaction;
import app.model.client.Credentials;
import app.model.client.Installation;
import app.model.client.User;
import io.realm.Realm;

import okhttp3.Response;

/** Shared by the tests: waits for the app's calls and signs a seed account in as a login would. */
public final class TestApp {
    private TestApp() {
    }

    /** Runs the main looper until the condition holds (the client answers there), at most 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }

    /** The parsed value of a success, or the LoginResponse of a failure. */
    public static Object await(Consumer<ApiCallback> send) {
        CompletableFuture<Object> done = new CompletableFuture<>();
        send.accept(new ApiCallback() {
            @Override
            public void onFailure(ApiCall call, Response response, LoginResponse error) {
                done.complete(error);
            }

            @Override
            public void onSuccess(ApiCall call, Response response, Object parsed) {
                done.complete(parsed);
            }
        });
        idleUntil(done::isDone);
        return done.getNow(null);
    }

    /** Registers this client and logs the account in, storing both in Realm as the login screen does. */
    public static void signIn(String username, String password) {
        Credentials registered = (Credentials) await(cb -> AppStore.INSTANCE.api.registerClient(cb));
        Installation installation = new Installation(registered.username, registered.password, registered.token);
        String token = (String) await(cb -> AppStore.INSTANCE.api.postLogin(installation, username, password, cb));
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new UpsertEventTransaction(installation));
            realm.executeTransaction(new UpsertRecordTransaction(new User(username, token)));
        }
        AppStore.INSTANCE.cache.clear();
        AppStore.INSTANCE.cachedSettings = null;
    }
}
