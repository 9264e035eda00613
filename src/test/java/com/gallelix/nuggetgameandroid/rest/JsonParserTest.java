/*
 * Feeds hand-built JSON strings to JsonParser's factory methods and checks the model objects that
 * each run(body) returns. Each test builds one parser, runs it once and asserts the fields it
 * maps. The tests pin down the renamings the parser performs: average price becomes price,
 * placements are reordered by expiry, alarm flags change names, and error codes are uppercased.
 * Timestamps come from time(...), which uses the default time zone on both sides, so the expected
 * calendar fields hold on any machine.
 */
package com.gallelix.nuggetgameandroid.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.LoginResponse;
import app.model.Candle;
import app.model.PriceBook;
import app.model.Schedule;
import app.model.TransactionList;
import app.model.Wager;
import app.model.client.Credentials;

@RunWith(RobolectricTestRunner.class)
public class JsonParserTest {

    /**
     * Returns epoch milliseconds for a local wall-clock time. clear() zeroes seconds and
     * milliseconds first, so equal arguments always give equal values. The month is zero-based,
     * which is why callers pass Calendar constants.
     */
    private static long time(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, hour, minute);
        return c.getTimeInMillis();
    }

    @Test
    public void remindersKeepTheirDateAndBonusPayments() throws Exception {
        // The weekly entry carries its schedule only in the cron string. The parser must recover
        // interval 2 and weekdays [1, 3] from "MON/2,WED/2", the start fields from startDate, and
        // quantity as maxValue with minValue left null.
        String body = "{\"reminders\":["
                + "{\"id\":1,\"enabled\":true,\"quantity\":5,\"intervalType\":\"Weekly\",\"startDate\":"
                + time(2027, Calendar.MARCH, 5, 7, 30) + ",\"cronExpression\":\"0 30 7 ? * MON/2,WED/2 *\"},"
                + "{\"id\":2,\"enabled\":false,\"price\":50,\"intervalType\":\"BonusPayment\",\"recurTime\":"
                + time(2027, Calendar.JANUARY, 1, 9, 15) + "},"
                + "{\"id\":3,\"enabled\":true,\"price\":10,\"intervalType\":\"Monthly\",\"cronExpression\":\"0 0 8 1,L */1 ? *\"}]}";
        List<Schedule> list = JsonParser.parseReminders().run(body);

        assertEquals(3, list.size());
        Schedule weekly = list.get(0);
        assertEquals(Schedule.Frequency.WEEKLY, weekly.frequency);
        assertEquals(5, weekly.startDay);
        assertEquals(Calendar.MARCH, weekly.startMonth);
        assertEquals(2027, weekly.startYear);
        assertEquals(7, weekly.hour);
        assertEquals(30, weekly.minute);
        assertEquals(2, weekly.interval);
        assertEquals(Arrays.asList(1, 3), weekly.daysOfWeek);
        assertEquals(new BigDecimal("5.0"), weekly.maxValue);
        assertNull(weekly.minValue);

        // The BonusPayment entry has no cron expression, so its hour and minute must come from
        // recurTime.
        Schedule bonus = list.get(1);
        assertEquals(Schedule.Frequency.BONUS_PAYMENT, bonus.frequency);
        assertEquals(9, bonus.hour);
        assertEquals(15, bonus.minute);

        // The monthly day-of-month field "1,L" comes back as [1, 32], with L (last day) held as 32
        // in daysOfWeek.
        assertEquals(Arrays.asList(1, 32), list.get(2).daysOfWeek);
    }

    @Test
    public void chartPointsCarryAverageAsPriceAndTakeOpenBoundsFromThePoints() throws Exception {
        String body = "{\"chartPoints\":[{\"dateTime\":1000,\"minPrice\":1,\"avgPrice\":2,\"maxPrice\":3},"
                + "{\"dateTime\":2000,\"minPrice\":4,\"avgPrice\":5,\"maxPrice\":6}]}";
        // With null bounds, start and end are taken from the first and last point's dateTime, 1000
        // and 2000. avgPrice becomes price, minPrice becomes low and maxPrice becomes high. Each
        // is a BigDecimal of scale one, so it equals "2.0" but would not equal "2".
        PriceBook open = JsonParser.parseChart(null, null).run(body);
        assertEquals(1000, open.start);
        assertEquals(2000, open.end);
        assertEquals(new BigDecimal("2.0"), open.entries.get(0).price);
        assertEquals(new BigDecimal("1.0"), open.entries.get(0).low);
        assertEquals(new BigDecimal("3.0"), open.entries.get(0).high);

        // Explicit bounds replace the points' times, even when they are wider than the data.
        PriceBook bounded = JsonParser.parseChart(500L, 3000L).run(body);
        assertEquals(500, bounded.start);
        assertEquals(3000, bounded.end);
    }

    @Test
    public void placementsAreSortedByExpiryAndAlarmsMapped() throws Exception {
        // Entry 8 expires at 100, before entry 7 at 200, so sorting by expiryDate puts it first
        // despite the JSON order. Both the lowercase "sell" and the uppercase "BUY" are accepted.
        // Volume carries the JSON total, 4.2.
        String placements = "{\"transactions\":["
                + "{\"id\":7,\"type\":\"sell\",\"expiryDate\":200,\"price\":2,\"quantity\":3,\"brokerage\":0.1,\"net\":6,\"total\":6.1},"
                + "{\"id\":8,\"type\":\"BUY\",\"expiryDate\":100,\"price\":1,\"quantity\":4,\"brokerage\":0.2,\"net\":4,\"total\":4.2}]}";
        List<Candle> candles = JsonParser.parsePlacements().run(placements);
        assertEquals(8, candles.get(0).id);
        assertEquals(7, candles.get(1).id);
        assertEquals(new BigDecimal("4.2"), candles.get(0).volume);

        // condition becomes label and conditionPrice becomes amount. The JSON enabled flag lands
        // in active and recurring lands in enabled, so enabled false and recurring true read back
        // as active false and enabled true.
        List<Wager> alarms = JsonParser.parseAlarms().run("{\"alarms\":[{\"id\":4,\"condition\":\">\","
                + "\"conditionPrice\":12.5,\"recurring\":true,\"enabled\":false}]}");
        Wager alarm = alarms.get(0);
        assertEquals(">", alarm.label);
        assertEquals(new BigDecimal("12.5"), alarm.amount);
        assertEquals(false, alarm.active);
        assertEquals(true, alarm.enabled);
    }

    @Test
    public void transactionsCountAndRejectUnknownTypes() throws Exception {
        // count is read from paging.totalCount, not from the size of data, so a single row can
        // report 42.
        String body = "{\"maxPrice\":9,\"paging\":{\"totalCount\":42},\"data\":[{\"id\":1,\"entryDate\":5,"
                + "\"price\":2,\"quantity\":3,\"brokerage\":0.1,\"net\":6,\"total\":6.1,\"type\":\"buy\"}]}";
        TransactionList list = JsonParser.parseTransactions().run(body);
        assertEquals(1, list.transactions.size());
        assertEquals(42, list.count);

        // An unknown transaction type makes run throw a RuntimeException instead of skipping the
        // row.
        assertThrows(RuntimeException.class,
                () -> JsonParser.parseTransactions().run(body.replace("\"buy\"", "\"gift\"")));
    }

    @Test
    public void errorsAndRegistration() throws Exception {
        // The first error's code is uppercased into errorCode, and its message is kept as given.
        LoginResponse error = JsonParser.parseError()
                .run("{\"errors\":[{\"code\":\"account_locked\",\"message\":\"Locked\"}]}");
        assertEquals("ACCOUNT_LOCKED", error.errorCode);
        assertEquals("Locked", error.message);

        // A body that is not JSON still yields a LoginResponse. The whole text becomes the message
        // and its uppercase form becomes the code.
        LoginResponse plain = JsonParser.parseError().run("Bad gateway");
        assertEquals("BAD GATEWAY", plain.errorCode);
        assertEquals("Bad gateway", plain.message);

        // The label passed to the factory becomes username. The server's id and secret land in
        // password and token.
        Credentials credentials = JsonParser.parseRegisterClient("local-1").run("{\"id\":\"c9\",\"secret\":\"s3\"}");
        assertEquals("local-1", credentials.username);
        assertEquals("c9", credentials.password);
        assertEquals("s3", credentials.token);
    }
}
