/*
 * Checks the HTTP requests that LopocaAPI builds by pointing it at a MockWebServer through the
 * backend.url system property and reading back what arrives. setUp starts the server, sets the
 * property and stores a User in Realm so that bearer calls carry its token. Each test calls an api
 * method with a callback that ignores the answer; sent() then queues one reply and takes the
 * recorded request. tearDown clears the property, which is JVM-wide, and shuts the server down.
 */
package com.gallelix.nuggetgameandroid.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.ApiCallback;
import api.ApiCall;
import api.LoginResponse;
import app.actions.AppStore;
import app.actions.UpsertRecordTransaction;
import app.model.Schedule;
import app.model.TransactionFilter;
import app.model.client.Installation;
import app.model.client.User;
import io.realm.Realm;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** What LopocaAPI sends: path, query, authorization and body, caught by a local server. */
@RunWith(RobolectricTestRunner.class)
public class LopocaAPIRequestTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own server and port.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * The api under test is the app-wide instance held by AppStore, not one built for the test.
     */
    private final LopocaAPI api = AppStore.INSTANCE.api;
    /**
     * Drops every answer, because these tests inspect only the outgoing request.
     */
    private final ApiCallback ignore = new ApiCallback() {
        @Override
        public void onFailure(ApiCall call, Response response, LoginResponse error) {
        }

        @Override
        public void onSuccess(ApiCall call, Response response, Object parsed) {
        }
    };

    @Before
    public void setUp() throws Exception {
        server.start();
        // server.url("/") gives the base URL with a trailing slash. It must be set before any api
        // call, which running in @Before ensures.
        System.setProperty("backend.url", server.url("/").toString());
        // Stores a user whose token is "tok". The "Bearer tok" assertions depend on this record.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new UpsertRecordTransaction(new User("player", "tok")));
        }
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("backend.url");
        server.shutdown();
    }

    /**
     * Queues a "{}" reply so the call can complete, then waits up to five seconds. takeRequest
     * returns null on timeout, so a request that was never sent fails on the first use of the
     * result.
     */
    private RecordedRequest sent() throws InterruptedException {
        server.enqueue(new MockResponse().setBody("{}"));
        return server.takeRequest(5, TimeUnit.SECONDS);
    }

    /**
     * Builds one reminder with fixed fields in which only the frequency varies, posts it through
     * addReminder and returns the sent JSON. Each call also asserts the path and the bearer
     * header, so every frequency is held to those checks.
     */
    private JSONObject reminderPayload(Schedule.Frequency frequency) throws Exception {
        Schedule reminder = new Schedule();
        reminder.frequency = frequency;
        reminder.maxValue = new BigDecimal(5);
        reminder.hour = 7;
        reminder.minute = 30;
        reminder.startDay = 5;
        reminder.startMonth = Calendar.MARCH;
        reminder.startYear = 2027;
        reminder.interval = 2;
        reminder.daysOfWeek = new java.util.ArrayList<>(Arrays.asList(1, 3));
        api.addReminder(reminder, ignore);
        RecordedRequest request = sent();
        assertEquals("/v1/nugget/user/buy-reminder", request.getPath());
        assertEquals("Bearer tok", request.getHeader("Authorization"));
        return new JSONObject(request.getBody().readUtf8());
    }

    @Test
    public void reminderPayloadForEachFrequency() throws Exception {
        JSONObject once = reminderPayload(Schedule.Frequency.ONCE);
        assertEquals("Once", once.getString("intervalType"));
        // Once produces a fixed-date cron: second 0, minute 30, hour 7, day 5 and month 3, since
        // Calendar.MARCH is 2 and the month is sent one-based, then "?" for weekday and the year.
        // maxValue 5 goes out as quantity.
        assertEquals("0 30 7 5 3 ? 2027", once.getString("cronExpression"));
        assertEquals(5.0, once.getDouble("quantity"), 0);
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(once.getLong("startDate"));
        assertEquals(5, start.get(Calendar.DAY_OF_MONTH));
        assertEquals(2027, start.get(Calendar.YEAR));

        assertEquals("0 30 7 */2 * ? *", reminderPayload(Schedule.Frequency.DAILY).getString("cronExpression"));
        assertEquals("0 30 7 ? * MON/2,WED/2 *", reminderPayload(Schedule.Frequency.WEEKLY).getString("cronExpression"));

        // BonusPayment sends no cron. The time of day travels in recurTime and is read here in
        // UTC, so 7:30 must be encoded as a UTC time of day.
        JSONObject bonus = reminderPayload(Schedule.Frequency.BONUS_PAYMENT);
        assertEquals("BonusPayment", bonus.getString("intervalType"));
        assertFalse(bonus.has("cronExpression"));
        Calendar recur = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        recur.setTimeInMillis(bonus.getLong("recurTime"));
        assertEquals(7, recur.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, recur.get(Calendar.MINUTE));
    }

    @Test
    public void monthlyReminderSendsLastDayAsL() throws Exception {
        Schedule reminder = new Schedule();
        reminder.frequency = Schedule.Frequency.MONTHLY;
        reminder.minValue = new BigDecimal("20.5");
        reminder.interval = 1;
        reminder.daysOfWeek = new java.util.ArrayList<>(Arrays.asList(1, 15, 32));
        api.addReminder(reminder, ignore);
        JSONObject payload = new JSONObject(sent().getBody().readUtf8());
        // minValue goes out as price, and 32 in daysOfWeek becomes L. The unset hour and minute
        // appear as 0, giving "0 0 0".
        assertEquals("0 0 0 1,15,L */1 ? *", payload.getString("cronExpression"));
        assertEquals(20.5, payload.getDouble("price"), 0);
    }

    @Test
    public void loginUsesTheInstallationsBasicAuthorization() throws Exception {
        // Login authenticates the installation, not the user: Basic auth over the unwrapped Base64
        // of "id:secret", taken from the second and third constructor arguments. The body repeats
        // the client id beside the username.
        api.postLogin(new Installation("local", "client-1", "secret-1"), "player", "pw", ignore);
        RecordedRequest request = sent();
        assertEquals("POST", request.getMethod());
        assertEquals("/v1/token", request.getPath());
        String basic = Base64.encodeToString("client-1:secret-1".getBytes(), Base64.NO_WRAP);
        assertEquals("Basic " + basic, request.getHeader("Authorization"));
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("client-1", body.getString("clientId"));
        assertEquals("player", body.getString("username"));
    }

    @Test
    public void ordersQueryCarriesFilterSortAndPaging() throws Exception {
        // SELL maps to include=sell, PRICE to sortby=price, ASCENDING to sortdesc=false, minId to
        // datefrom and minAmount to priceFrom. The 30 passed in appears as offset.
        TransactionFilter filter = new TransactionFilter();
        filter.side = TransactionFilter.TradeSide.SELL;
        filter.sortField = TransactionFilter.SortField.PRICE;
        filter.sortOrder = TransactionFilter.SortOrder.ASCENDING;
        filter.minId = 1000L;
        filter.minAmount = new BigDecimal("10");
        api.getTransactions(30, 30, filter, ignore);
        okhttp3.HttpUrl url = sent().getRequestUrl();
        assertEquals("sell", url.queryParameter("include"));
        assertEquals("price", url.queryParameter("sortby"));
        assertEquals("false", url.queryParameter("sortdesc"));
        assertEquals("30", url.queryParameter("offset"));
        assertEquals("1000", url.queryParameter("datefrom"));
        // dateTo is sent even though the filter sets no upper date, so the api supplies one. Only
        // its presence is checked.
        assertTrue(url.queryParameter("dateTo") != null);
        assertEquals("10", url.queryParameter("priceFrom"));
    }
}
