/*
 * Runs LopocaAPI end to end against the local BackendServer through the app's own client and
 * parser, starting and stopping the server around each test. await() turns each callback-based
 * call into a plain value: the parsed result on success, or the LoginResponse on failure. It does
 * this by pumping the Robolectric main looper until one of the callbacks fires. Tests that need a
 * user first call logIn(), which registers an installation, logs in and puts both into AppStore;
 * that order must hold before any bearer call. fetch() follows links returned by the api with a
 * separate OkHttp client.
 */
package com.gallelix.nuggetgameandroid.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.ApiCall;
import api.ApiCallback;
import api.LoginResponse;
import app.actions.AppStore;
import app.model.AccountInfo;
import app.model.Candle;
import app.model.CommissionStatus;
import app.model.LabeledCount;
import app.model.LevelBook;
import app.model.Market;
import app.model.PriceBook;
import app.model.PriceEntry;
import app.model.PriceRange;
import app.model.Record;
import app.model.Schedule;
import app.model.Stamp;
import app.model.TransactionFilter;
import app.model.TransactionList;
import app.model.User;
import app.model.Wager;
import app.model.client.Credentials;
import app.model.client.Installation;
import backend.BackendServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** LopocaAPI through the app's ApiClient and JsonParser against the backend stand-in, one round trip per group. */
@RunWith(RobolectricTestRunner.class)
public class LopocaAPITest {

    /**
     * The shared api from AppStore, so the installation and user that logIn() puts into AppStore
     * are visible to it.
     */
    private final LopocaAPI api = AppStore.INSTANCE.api;
    /**
     * The backend's base URL, used to check that returned links point back at it.
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        base = BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** The parsed value of a success, the LoginResponse of a failure (the app's client answers on the main looper). */
    private static Object await(Consumer<ApiCallback> send) throws Exception {
        // A single-slot result. Completing it from either callback lets the polling loop stop
        // early.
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
        // Polls for about ten seconds at most (1000 rounds of 10 ms). The callbacks are delivered
        // on the main looper, which runs queued work only when it is idled here.
        for (int i = 0; i < 1000 && !done.isDone(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A zero-second get throws TimeoutException when neither callback fired, so a lost answer
        // fails the test. A success whose parsed value is null returns null.
        return done.get(0, TimeUnit.SECONDS);
    }

    private Installation register() throws Exception {
        Credentials registered = (Credentials) await(cb -> api.registerClient(cb));
        // The registration credentials hold the local label, the client id and the secret in
        // username, password and token. These match Installation's three constructor arguments in
        // order.
        return new Installation(registered.username, registered.password, registered.token);
    }

    /** Registers, logs in as the seed's player and keeps both where LopocaAPI reads them. */
    private void logIn() throws Exception {
        Installation installation = register();
        // On success the parsed value of login is the access token string.
        String token = (String) await(cb -> api.postLogin(installation, "player", "nugget123", cb));
        // Both values are placed in AppStore directly: the installation as cachedSettings, and the
        // user with its token under "user_key".
        AppStore.INSTANCE.cachedSettings = installation;
        AppStore.INSTANCE.cache.put("user_key", new app.model.client.User("player", token));
    }

    /**
     * A plain GET outside the app's client. withToken adds the bearer header that LopocaAPI builds
     * from the cached user, for links that require login.
     */
    private static String fetch(String url, boolean withToken) throws Exception {
        Request.Builder request = new Request.Builder().url(url);
        if (withToken) {
            request.header("Authorization", LopocaAPI.getBearerAuthorization());
        }
        // execute() is synchronous, so no looper pumping is needed here.
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }

    @Test
    public void loginAnswersWrongCredentialsAsTheAppExpects() throws Exception {
        Installation installation = register();
        // A wrong password is answered with status 404, not 401. The locked account yields
        // ACCOUNT_LOCKED. A client id that was never registered is refused with 401 and
        // UNAUTHORIZED.
        LoginResponse wrongPassword = (LoginResponse) await(cb -> api.postLogin(installation, "player", "wrong", cb));
        assertEquals(404, wrongPassword.statusCode);
        LoginResponse locked = (LoginResponse) await(cb -> api.postLogin(installation, "locked", "locked123", cb));
        assertEquals("ACCOUNT_LOCKED", locked.errorCode);
        Installation unknown = new Installation("local", "unknown", "secret");
        LoginResponse unknownClient = (LoginResponse) await(cb -> api.postLogin(unknown, "player", "nugget123", cb));
        assertEquals(401, unknownClient.statusCode);
        assertEquals("UNAUTHORIZED", unknownClient.errorCode);
    }

    @Test
    public void clientAndToken() throws Exception {
        Installation installation = register();
        // The version answer parses into AccountInfo with the download link in number. The link is
        // fetched to check that it serves a non-empty body.
        AccountInfo version = (AccountInfo) await(cb -> api.getNewestAppVersion(installation, cb));
        assertEquals("1.6.1", version.name);
        assertFalse(version.verified);
        assertFalse(fetch(version.number, false).isEmpty());
        // These calls succeed with a null parsed value. A failure would return a LoginResponse and
        // break the equality.
        assertEquals(null, await(cb -> api.updateClient(installation, "push-token", cb)));
        assertEquals(null, await(cb -> api.getClient(installation, cb)));

        logIn();
        assertEquals("player", ((User) await(cb -> api.getUserDetails(cb))).username);
        // After deleteToken, the same cached token is refused with 401, so the deletion takes
        // effect on the server.
        await(cb -> api.deleteToken(cb));
        assertEquals(401, ((LoginResponse) await(cb -> api.getUserDetails(cb))).statusCode);
    }

    @Test
    public void userBalancesAndCommission() throws Exception {
        logIn();
        User user = (User) await(cb -> api.getUserDetails(cb));
        // PriceRange carries the two account balances as low and high. The next commission stamp
        // must lie after the end of the current commission period.
        assertTrue(user.hasAnySubscription());
        PriceRange balances = (PriceRange) await(cb -> api.getAccountsBalance(cb));
        assertEquals(new BigDecimal("12.4"), balances.low);
        assertEquals(new BigDecimal("2000.0"), balances.high);
        CommissionStatus status = (CommissionStatus) await(cb -> api.getQualification(cb));
        assertEquals(2, status.remainingJokerCards);
        Stamp next = (Stamp) await(cb -> api.getCommissionNext(cb));
        assertTrue(next.value > status.commissionPeriodEnd);
    }

    @Test
    public void pricesAndChart() throws Exception {
        // The price and the fee need no login. The price keeps two decimals ("12.50"), so equality
        // depends on scale.
        assertEquals(new BigDecimal("12.50"), ((app.model.Quote) await(cb -> api.getNuggetPrice(cb))).price);
        assertEquals(new BigDecimal("0.01"), await(cb -> api.getBrokeragePercentageFee(cb)));
        // Requests a two-day window. At least seven points come back, and every one must fall
        // inside [start, end].
        long end = System.currentTimeMillis(), start = end - 2 * 24 * 3600_000L;
        PriceBook chart = (PriceBook) await(cb -> api.getChart(start, end, cb));
        assertTrue(chart.entries.size() >= 7);
        for (PriceEntry entry : chart.entries) {
            assertTrue(entry.time >= start && entry.time <= end);
        }
        // The overload without bounds covers fourteen days. This shows as more than 50 entries,
        // the first no older than fourteen days before end.
        PriceBook twoWeeks = (PriceBook) await(cb -> api.getChart(cb));
        assertTrue(twoWeeks.entries.size() > 50 && twoWeeks.entries.get(0).time >= end - 14 * 24 * 3600_000L);
        assertFalse(((app.model.OrderSummary) await(cb -> api.getTicker(cb))).lines.isEmpty());
        // The order book's first bid and its single ask come from the backend's seeded book.
        LevelBook book = (LevelBook) await(cb -> api.getRecentOrders(cb));
        assertEquals(new BigDecimal("12.3"), book.bids.get(0).price);
        assertEquals(1, book.asks.size());
    }

    @Test
    public void ordersAndPlacements() throws Exception {
        logIn();
        // A buy of ten at 12.40 shows as one open placement, and deleting it by id empties the
        // list.
        BigDecimal ten = BigDecimal.TEN, price = new BigDecimal("12.40");
        await(cb -> api.buyNuggets(ten, price, cb));
        List<Candle> open = (List<Candle>) await(cb -> api.getPlacements(cb));
        assertEquals(1, open.size());
        await(cb -> api.deletePlacement(open.get(0).id, cb));
        assertTrue(((List<?>) await(cb -> api.getPlacements(cb))).isEmpty());

        // open again, then executed when the price falls to it
        await(cb -> api.buyNuggets(ten, price, cb));
        // Lowering the price to 12.35, below the order's 12.40, executes the order, so it leaves
        // the open placements.
        BackendServer.setPrice(new BigDecimal("12.35"));
        assertTrue(((List<?>) await(cb -> api.getPlacements(cb))).isEmpty());
        // Filters buy orders with amount of at least 11, ascending by price, and asks for a single
        // row. count reports all 3 matches while only one row is returned, and the cheapest match,
        // 11.3, comes first.
        TransactionFilter filter = new TransactionFilter(TransactionFilter.TradeSide.BUY, TransactionFilter.SortField.PRICE,
                TransactionFilter.SortOrder.ASCENDING, null, null, new BigDecimal("11"), null);
        TransactionList orders = (TransactionList) await(cb -> api.getTransactions(0, 1, filter, cb));
        assertEquals(3, orders.count);
        assertEquals(1, orders.transactions.size());
        assertEquals(new BigDecimal("11.3"), orders.transactions.get(0).amount);
        assertEquals(new BigDecimal("12.4"), orders.total);

        // The portfolio reports bid 130 with the prefix "higher". An estimate for -20 answers
        // "lower" with a count of 1.
        Market portfolio = (Market) await(cb -> api.getPortfolio(cb));
        assertEquals(BigDecimal.valueOf(130), portfolio.bid);
        assertEquals("higher", portfolio.amountText.prefix);
        LabeledCount estimate = (LabeledCount) await(cb -> api.getRankEstimate(BigDecimal.valueOf(-20), cb));
        assertEquals("lower", estimate.label);
        assertEquals(1, estimate.count);
    }

    @Test
    public void alarms() throws Exception {
        logIn();
        // Two alarms are added. getAlarms returns them in the order they were added, which the
        // label check relies on.
        await(cb -> api.addAlarm(new Wager(0, true, new BigDecimal("13.5"), ">", false), cb));
        await(cb -> api.addAlarm(new Wager(0, true, new BigDecimal("11"), "<", true), cb));
        List<Wager> alarms = (List<Wager>) await(cb -> api.getAlarms(cb));
        assertEquals(Arrays.asList(">", "<"), Arrays.asList(alarms.get(0).label, alarms.get(1).label));
        Wager first = alarms.get(0);
        // The first alarm is switched off locally and sent back, and the next read shows it
        // inactive. deleteAlarms then removes the whole list in one call.
        first.active = false;
        await(cb -> api.updateAlarm(first, cb));
        assertFalse(((List<Wager>) await(cb -> api.getAlarms(cb))).get(0).active);
        await(cb -> api.deleteAlarms(alarms, cb));
        assertTrue(((List<?>) await(cb -> api.getAlarms(cb))).isEmpty());
    }

    @Test
    public void reminders() throws Exception {
        logIn();
        // A daily reminder every two days at 9:30. startMonth 0 is January in Calendar's
        // zero-based months, and the empty daysOfWeek list suits a schedule without weekdays.
        Schedule reminder = new Schedule();
        reminder.minValue = new BigDecimal("100");
        reminder.frequency = Schedule.Frequency.DAILY;
        reminder.interval = 2;
        reminder.hour = 9;
        reminder.minute = 30;
        reminder.startYear = 2026;
        reminder.startMonth = 0;
        reminder.startDay = 15;
        reminder.daysOfWeek = new ArrayList<>();
        await(cb -> api.addReminder(reminder, cb));
        Schedule stored = ((List<Schedule>) await(cb -> api.getReminders(cb))).get(0);
        assertEquals(2, stored.interval);
        assertEquals(9, stored.hour);
        // The copy read back from getReminders is edited and sent, so the update and the delete
        // use the server's record rather than the locally built one. daysOfWeek is reset to an
        // empty list before the update.
        stored.enabled = false;
        stored.daysOfWeek = new ArrayList<>();
        await(cb -> api.updateReminder(stored, cb));
        assertFalse(((List<Schedule>) await(cb -> api.getReminders(cb))).get(0).enabled);
        await(cb -> api.deleteReminder(stored, cb));
        assertTrue(((List<?>) await(cb -> api.getReminders(cb))).isEmpty());
    }

    @Test
    public void newsAndNavigation() throws Exception {
        logIn();
        // The two active news records each keep a link in status whose page contains the record's
        // title. The deposit page needs the bearer header, and the withdrawal link lies under the
        // backend base.
        List<Record> news = (List<Record>) await(cb -> api.getNewsActive(cb));
        assertEquals(2, news.size());
        assertTrue(fetch(news.get(0).status, false).contains(news.get(0).title));
        String deposit = (String) await(cb -> api.getDepositUrl(cb));
        assertTrue(fetch(deposit, true).contains("Deposit"));
        assertTrue(((String) await(cb -> api.getWithdrawal(cb))).startsWith(base));
    }
}
