package com.gallelix.nuggetgameandroid.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.ApiCall;
import api.ApiCallback;
import api.ApiClient;
import api.LoginResponse;
import api.ResponseParser;
import app.model.client.Credentials;
import app.model.client.Installation;
import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The app's API plumbing against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LopocaAPITest {

    private String base;

    @Before
    public void setUp() throws Exception {
        base = BackendServer.start();
        ApiClient.instance = new ApiClient(new p.d0.a(), JsonParser.parseError(), "No connection", false, null);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private static Object run(Request request, ResponseParser parser) throws Exception {
        CompletableFuture<Object> done = new CompletableFuture<>();
        ApiClient.getInstance().execute(request, false, parser, new ApiCallback() {
            @Override
            public void onFailure(ApiCall call, p.j0 response, LoginResponse error) {
                done.complete(error);
            }

            @Override
            public void onSuccess(ApiCall call, p.j0 response, Object parsed) {
                done.complete(parsed);
            }
        });
        return done.get(10, TimeUnit.SECONDS);
    }

    private Object login(Installation installation, String username, String password) throws Exception {
        String body = "{\"clientId\":\"" + installation.getId() + "\",\"username\":\"" + username
                + "\",\"password\":\"" + password + "\"}";
        return run(new Request.Builder().url(base + "v1/token")
                .post(RequestBody.create(body, MediaType.get("application/json; charset=utf-8")))
                .header("Authorization", installation.getBasicAuthorization()).build(), JsonParser.parseToken());
    }

    @Test
    public void loginAnswersWrongCredentialsAsTheAppExpects() throws Exception {
        Credentials registered = (Credentials) run(new Request.Builder().url(base + "v2/client/register")
                .post(RequestBody.create("{\"version\":\"1.6.1\"}", MediaType.get("application/json"))).build(),
                JsonParser.parseRegisterClient(UUID.randomUUID().toString()));
        Installation installation = new Installation(registered.username, registered.password, registered.token);

        assertTrue(login(installation, "player", "nugget123") instanceof String);
        LoginResponse wrongPassword = (LoginResponse) login(installation, "player", "wrong");
        assertEquals(404, wrongPassword.statusCode);
        LoginResponse locked = (LoginResponse) login(installation, "locked", "locked123");
        assertEquals("ACCOUNT_LOCKED", locked.errorCode);
        LoginResponse unknownClient = (LoginResponse) login(new Installation("x", "unknown", "secret"), "player", "nugget123");
        assertEquals(401, unknownClient.statusCode);
        assertEquals("UNAUTHORIZED", unknownClient.errorCode);
    }
}
