/*
 * Turns JSON response bodies from a REST API into the app's model objects. Each public factory
 * returns a new anonymous ResponseParser whose run method parses the string, reads required fields
 * with get calls that throw JSONException when a key is missing, and reads optional fields only
 * after has and isNull checks. The result is cast to whatever type the caller asks for, so the
 * caller must pick the factory that matches the type it expects. Factories that take arguments
 * capture them for use when run is called later. The static helpers at the end turn missing or
 * JSON null values into Java null.
 */
package com.gallelix.nuggetgameandroid.rest;

import app.model.PriceRange;
import app.model.User;
import app.model.Wager;
import app.model.AccountInfo;
import app.model.PriceBook;
import app.model.PriceEntry;
import app.model.Stamp;
import app.model.PriceSnapshot;
import app.model.Record;
import app.model.Quote;
import app.model.PriceLevel;
import app.model.Candle;
import app.model.Market;
import app.model.CommissionStatus;
import app.model.OrderEntry;
import app.model.Amount;
import app.model.LabeledCount;
import app.model.LevelBook;
import app.model.Schedule;
import app.model.OrderSummary;
import app.model.Transaction;
import app.model.TransactionList;
import app.model.client.Credentials;
import api.LoginResponse;
import api.ResponseParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state: every parser works only on the string passed to run plus any captured factory
 * argument, so one parser can be reused for several responses.
 */
public class JsonParser {

/* PUBLIC ********************************************************************************/

    public static ResponseParser parseCommissionNext() {
        // run's result is an unchecked cast to the caller's T, so asking for the wrong type fails
        // with ClassCastException where the caller stores the result, not inside this method.
        return new ResponseParser() {
            @Override
            public <T> T run(String response) throws JSONException {
                JSONObject result = new JSONObject(response);
                // All four fields are required; a missing one aborts the parse with JSONException.
                // The keys end in "Date", unlike the short keys that parseCommissionPeriods reads.
                long id = result.getLong("id");
                long start = result.getLong("startDate");
                long end = result.getLong("endDate");
                long payout = result.getLong("payoutDate");
                return (T) new Stamp(id, start, end, payout);
            }
        };
    }

    public static ResponseParser parseCommissionPeriods() {
        return new ResponseParser() {
            @Override
            public <T> T run(String response) throws JSONException {
                JSONObject json = new JSONObject(response);
                JSONArray periods = json.getJSONArray("periods");
                // The list is presized to the array length because every element is kept; any
                // malformed period fails the whole parse instead of being skipped.
                List<Stamp> l = new ArrayList<Stamp>(periods.length());
                for (int i = 0; i < periods.length(); i++) {
                    JSONObject period = periods.getJSONObject(i);
                    long id = period.getLong("id");
                    long start = period.getLong("start");
                    long end = period.getLong("end");
                    long payout = period.getLong("payout");
                    l.add(new Stamp(id, start, end, payout));
                }
                return (T) l;
            }
        };
    }

    public static ResponseParser parseQualification() {
        return new ResponseParser() {
            @Override
            public <T> T run(String response) throws JSONException {
                JSONObject json = new JSONObject(response);
                return (T) new CommissionStatus(json);
            }
        };
    }

    public static ResponseParser parseRankEstimate() {
        return new ResponseParser() {
            @Override
            public <T> T run(String s) throws JSONException {
                JSONObject json = new JSONObject(s);
                // The trend is lowercased, so "UP" and "up" reach LabeledCount as the same text.
                String trend = json.getString("trend").toLowerCase();
                int range = json.getInt("range");
                return (T) new LabeledCount(trend, range);
            }
        };
    }

    public static ResponseParser parseReminders() {
        return new ResponseParser() {
            @Override
            public <T> T run(String response) throws JSONException {
                JSONObject json = new JSONObject(response);
                JSONArray reminders = json.getJSONArray("reminders");
                List<Schedule> l = new ArrayList<Schedule>(reminders.length());
                for (int i = 0; i < reminders.length(); i++) {
                    JSONObject reminder = reminders.getJSONObject(i);
                    long id = reminder.getLong("id");
                    boolean active = reminder.getBoolean("enabled");
                    // Price and quantity are mutually exclusive here: when a non-null price
                    // exists, quantity stays null even if the response also carries one, and when
                    // neither exists both stay null.
                    BigDecimal price = null;
                    BigDecimal quantity = null;
                    if (reminder.has("price") && !reminder.isNull("price")) {
                        // BigDecimal.valueOf(double) goes through Double.toString, so a JSON 0.1
                        // becomes exactly 0.1 rather than the long binary expansion that new
                        // BigDecimal(0.1) would give.
                        price = BigDecimal.valueOf(reminder.getDouble("price"));
                    } else if (reminder.has("quantity") && !reminder.isNull("quantity")) {
                        quantity = BigDecimal.valueOf(reminder.getDouble("quantity"));
                    }
                    Schedule.Frequency freq = null;
                    // intervalType is required and matched case-insensitively, so "Weekly" selects
                    // WEEKLY.
                    String periodType = reminder.getString("intervalType").toLowerCase();
                    switch (periodType) {
                        case "once":
                            freq = Schedule.Frequency.ONCE;
                            break;
                        case "daily":
                            freq = Schedule.Frequency.DAILY;
                            break;
                        case "weekly":
                            freq = Schedule.Frequency.WEEKLY;
                            break;
                        case "monthly":
                            freq = Schedule.Frequency.MONTHLY;
                            break;
                        case "bonuspayment":
                            freq = Schedule.Frequency.BONUS_PAYMENT;
                            break;
                    }
                    // An intervalType outside the five known values leaves freq null, and the
                    // reminder is dropped without any error.
                    if (freq == null) {
                        continue;
                    }
                    // Without a startDate all three parts stay 0. Note that Calendar.MONTH is
                    // zero-based, so a real January start also gives startMonth 0.
                    Integer startYear = 0;
                    Integer startMonth = 0;
                    Integer startDay = 0;
                    if (reminder.has("startDate") && !reminder.isNull("startDate")) {
                        long time = reminder.getLong("startDate");
                        // Calendar.getInstance uses the device's default time zone, so the same
                        // millisecond value can give a different day near midnight on devices set
                        // to different zones.
                        Calendar start = Calendar.getInstance();
                        start.setTimeInMillis(time);
                        startYear = start.get(Calendar.YEAR);
                        startMonth = start.get(Calendar.MONTH);
                        startDay = start.get(Calendar.DAY_OF_MONTH);
                    }

                    if (reminder.has("cronExpression") && !reminder.isNull("cronExpression")) {
                        String cron = reminder.getString("cronExpression");
                        // Any exception the Schedule constructor throws for this cron text is
                        // printed and only this reminder is skipped; the other reminders are still
                        // parsed.
                        try {
                            l.add(new Schedule(id, active, price, quantity, startDay, startMonth, startYear, freq, cron));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        // A reminder with no cron expression is kept only when it is
                        // BONUS_PAYMENT; for example, a daily reminder without cronExpression is
                        // silently dropped.
                        if (freq == Schedule.Frequency.BONUS_PAYMENT) {
                            try {
                                // A missing recurTime throws JSONException, which the catch below
                                // also absorbs, so the reminder is skipped. Only the hour and
                                // minute of recurTime are used, both in the default time zone.
                                long time = reminder.getLong("recurTime");
                                Calendar start = Calendar.getInstance();
                                start.setTimeInMillis(time);
                                l.add(new Schedule(id, active, price, quantity, startDay, startMonth, startYear, start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE)));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
                return (T) l;
            }
        };
    }

    public static ResponseParser parseRecentOrders() {
        return new ResponseParser() {
            @Override
            public <T> T run(String s) throws JSONException {
                JSONObject json = new JSONObject(s);
                List<PriceLevel> buys = new ArrayList<>();
                List<PriceLevel> sells = new ArrayList<>();
                JSONArray buyJson = json.getJSONArray("buy");
                // quantity and orders are read with getLong, so a fractional value in the response
                // is cut down to its whole part.
                for (int i = 0; i < buyJson.length(); i++) {
                    JSONObject line = buyJson.getJSONObject(i);
                    BigDecimal price = BigDecimal.valueOf(line.getDouble("price"));
                    BigDecimal quantity = BigDecimal.valueOf(line.getLong("quantity"));
                    BigDecimal count = BigDecimal.valueOf(line.getLong("orders"));
                    PriceLevel pl = new PriceLevel(OrderEntry.Side.BUY, price, quantity, count);
                    buys.add(pl);
                }
                // The buy levels are reversed, so they come out in the opposite order to the
                // response array; the sell levels keep their response order.
                Collections.reverse(buys);
                JSONArray sellJson = json.getJSONArray("sell");
                for (int i = 0; i < sellJson.length(); i++) {
                    JSONObject line = sellJson.getJSONObject(i);
                    BigDecimal price = BigDecimal.valueOf(line.getDouble("price"));
                    BigDecimal quantity = BigDecimal.valueOf(line.getLong("quantity"));
                    BigDecimal count = BigDecimal.valueOf(line.getLong("orders"));
                    PriceLevel pl = new PriceLevel(OrderEntry.Side.SELL, price, quantity, count);
                    sells.add(pl);
                }
                // high and low are required top-level fields; a response without them fails even
                // if both sides parsed.
                BigDecimal max = BigDecimal.valueOf(json.getDouble("high"));
                BigDecimal min = BigDecimal.valueOf(json.getDouble("low"));
                return (T) new LevelBook(buys, sells, max, min);
            }
        };
    }

    public static ResponseParser parseAlarms() {
        return new ResponseParser() {
            @Override
            public <T> T run(String response) throws JSONException {
                JSONObject json = new JSONObject(response);
                JSONArray alarms = json.getJSONArray("alarms");
                // Every field of every alarm is required, so one incomplete alarm fails the whole
                // list.
                List<Wager> l = new ArrayList<Wager>(alarms.length());
                for (int i = 0; i < alarms.length(); i++) {
                    JSONObject alarm = alarms.getJSONObject(i);
                    long id = alarm.getLong("id");
                    String condition = alarm.getString("condition");
                    BigDecimal price = BigDecimal.valueOf(alarm.getDouble("conditionPrice"));
                    boolean repeatable = alarm.getBoolean("recurring");
                    boolean enabled = alarm.getBoolean("enabled");
                    l.add(new Wager(id, enabled, price, condition, repeatable));
                }
                return (T) l;
            }
        };
    }

    public static ResponseParser parsePlacements() {
        return new ResponseParser() {
            @Override
            public <T> T run(String response) throws JSONException {
                JSONObject json = new JSONObject(response);
                JSONArray transactions = json.getJSONArray("transactions");
                List<Candle> placings = new ArrayList<Candle>(transactions.length());
                for (int i = 0; i < transactions.length(); i++) {
                    JSONObject transaction = transactions.getJSONObject(i);
                    long id = transaction.getLong("id");
                    // unknown types are kept with a null side
                    OrderEntry.Side type = null;
                    switch (transaction.getString("type").toLowerCase()) {
                        case "buy":
                            type = OrderEntry.Side.BUY;
                            break;
                        case "sell":
                            type = OrderEntry.Side.SELL;
                            break;
                    }
                    // expiryDate, price, quantity, brokerage, net and total are all required;
                    // quantity is read as a whole number.
                    long expiry = transaction.getLong("expiryDate");
                    BigDecimal price = BigDecimal.valueOf(transaction.getDouble("price"));
                    BigDecimal quantity = BigDecimal.valueOf(transaction.getLong("quantity"));
                    BigDecimal brokerage = BigDecimal.valueOf(transaction.getDouble("brokerage"));
                    BigDecimal net = BigDecimal.valueOf(transaction.getDouble("net"));
                    BigDecimal total = BigDecimal.valueOf(transaction.getDouble("total"));
                    Candle candle = new Candle(id, type, expiry, price, quantity, brokerage, net, total);
                    placings.add(candle);
                }
                // Sorts ascending by each Candle's time field. Long.compare avoids the overflow
                // that subtracting two longs and casting to int could cause. Collections.sort is
                // stable, so entries with equal times keep their response order.
                Collections.sort(placings, new Comparator<Candle>() {
                    @Override
                    public int compare(Candle lhs, Candle rhs) {
                        return Long.compare(lhs.time, rhs.time);
                    }
                });
                return (T) placings;
            }
        };
    }

    public static ResponseParser parseTicker() {
        return new ResponseParser() {
            @Override
            public <T> T run(String s) throws JSONException {
                JSONObject json = new JSONObject(s);
                JSONArray list = json.getJSONArray("tickers");
                // time is kept as the raw string from the response and is not converted to a
                // timestamp.
                List<OrderSummary.OrderLine> data = new ArrayList<>(list.length());
                for (int i = 0; i < list.length(); i++) {
                    JSONObject line = list.getJSONObject(i);
                    String time = line.getString("time");
                    int count = line.getInt("count");
                    int quantity = line.getInt("quantity");
                    // Building the price from its string keeps every digit the server sent; a
                    // value that is not a valid decimal throws NumberFormatException rather than
                    // JSONException.
                    BigDecimal price = new BigDecimal(line.getString("price"));
                    OrderSummary.OrderLine ol = new OrderSummary.OrderLine(time, count, quantity, price);
                    data.add(ol);
                }
                return (T) new OrderSummary(data);
            }
        };
    }

    public static ResponseParser parseNugget() {
        return new ResponseParser() {
            @Override
            public <T> T run(String response) throws JSONException {
                JSONObject json = new JSONObject(response);
                // price is read from its string form rather than as a double
                BigDecimal price = new BigDecimal(json.getString("price"));
                // A missing or JSON null trend gives a null change; a present trend is uppercased.
                String change = null;
                if (json.has("trend") && !json.isNull("trend")) {
                    change = json.getString("trend").toUpperCase();
                }
                return (T) new Quote(price, change);
            }
        };
    }

    /**
     * start and end are boxed so that null can mean "take the bound from the data".
     */
    public static ResponseParser parseChart(final Long start, final Long end) {
        return new ResponseParser() {
            @Override
            public <T> T run(String response) throws JSONException {
                JSONObject json = new JSONObject(response);
                JSONArray list = json.getJSONArray("chartPoints");
                ArrayList<PriceEntry> data = new ArrayList<>(list.length());
                for (int i = 0; i < list.length(); i++) {
                    JSONObject line = list.getJSONObject(i);
                    long time = line.getLong("dateTime");
                    BigDecimal min = BigDecimal.valueOf(line.getDouble("minPrice"));
                    BigDecimal avg = BigDecimal.valueOf(line.getDouble("avgPrice"));
                    BigDecimal max = BigDecimal.valueOf(line.getDouble("maxPrice"));
                    // The PriceEntry constructor takes the average before the minimum and maximum,
                    // which is a different order from the one the fields are read in.
                    PriceEntry priceEntry = new PriceEntry(time, avg, min, max);
                    data.add(priceEntry);
                }
                // A null bound is filled from the data: with points at 1000, 2000 and 3000 and
                // both bounds null, the book spans 1000 to 3000. The points are not sorted, so
                // this assumes the response lists them in time order. An empty chartPoints array
                // with a null bound throws IndexOutOfBoundsException.
                Long e = end;
                Long s = start;
                if (e == null) {
                    e = data.get(data.size() - 1).time;
                }
                if (s == null) {
                    s = data.get(0).time;
                }
                return (T) new PriceBook(s, e, data);
            }
        };
    }

    public static ResponseParser parseTransactions() {
        return new ResponseParser() {
            @Override
            public <T> T run(String response) throws JSONException {
                JSONObject object = new JSONObject(response);
                // maxPrice is optional and stays null when missing or JSON null.
                BigDecimal maxPrice = null;
                if (object.has("maxPrice") && !object.isNull("maxPrice")) {
                    maxPrice = BigDecimal.valueOf(object.getDouble("maxPrice"));
                }
                JSONObject paging = object.getJSONObject("paging");
                // totalCount comes from the paging block and counts all matching transactions, so
                // it can be larger than the number of entries in this page's data array.
                int count = paging.getInt("totalCount");
                JSONArray data = object.getJSONArray("data");
                ArrayList<Transaction> transactions = new ArrayList<Transaction>(data.length());
                for (int i = 0; i < data.length(); i++) {
                    JSONObject trans = data.getJSONObject(i);
                    long id = trans.getLong("id");
                    long time = trans.getLong("entryDate");
                    BigDecimal price = BigDecimal.valueOf(trans.getDouble("price"));
                    BigDecimal quantity = BigDecimal.valueOf(trans.getLong("quantity"));
                    BigDecimal brokerage = BigDecimal.valueOf(trans.getDouble("brokerage"));
                    BigDecimal net = BigDecimal.valueOf(trans.getDouble("net"));
                    BigDecimal total = BigDecimal.valueOf(trans.getDouble("total"));
                    OrderEntry.Side type = null;
                    String str = trans.getString("type").toLowerCase();
                    switch (str) {
                        case "buy":
                            type = OrderEntry.Side.BUY;
                            break;
                        case "sell":
                            type = OrderEntry.Side.SELL;
                            break;
                        // Any type other than buy or sell aborts the whole page with a
                        // RuntimeException, which is not a JSONException, so callers that catch
                        // only JSONException will not catch it.
                        default:
                            throw new RuntimeException("type: " + str + " is not valid");
                    }
                    Transaction t = new Transaction(id, type, time, price, quantity, brokerage, net, total);
                    transactions.add(t);
                }
                return (T) new TransactionList(transactions, count, maxPrice);
            }
        };
    }

    public static ResponseParser parseEscrow() {
        return new ResponseParser() {
            @Override
            public <T> T run(String response) throws JSONException {
                JSONObject object = new JSONObject(response);
                JSONArray escrow = object.getJSONArray("escrow");
                // Each escrow element needs all six fields; escrowDate becomes the snapshot time.
                List<PriceSnapshot> pricePoints = new ArrayList<PriceSnapshot>(escrow.length());
                for (int i = 0; i < escrow.length(); i++) {
                    JSONObject value = escrow.getJSONObject(i);
                    long time = value.getLong("escrowDate");
                    BigDecimal price = BigDecimal.valueOf(value.getDouble("price"));
                    BigDecimal quantity = BigDecimal.valueOf(value.getLong("quantity"));
                    BigDecimal brokerage = BigDecimal.valueOf(value.getDouble("brokerage"));
                    BigDecimal net = BigDecimal.valueOf(value.getDouble("net"));
                    BigDecimal total = BigDecimal.valueOf(value.getDouble("total"));
                    PriceSnapshot point = new PriceSnapshot(time, price, quantity, brokerage, net, total);
                    pricePoints.add(point);
                }
                return (T) pricePoints;
            }
        };
    }

    public static ResponseParser parsePortfolio() {
        return new ResponseParser() {
            @Override
            public <T> T run(String response) throws JSONException {
                JSONObject portfolio = new JSONObject(response);
                BigDecimal nuggets = null;
                BigDecimal val = null;
                BigDecimal totalValue = null;
                BigDecimal gain = null;
                // Without a summary block, the four summary values all become zero instead of
                // null.
                if (portfolio.has("summary") && !portfolio.isNull("summary")) {
                    JSONObject summary = portfolio.getJSONObject("summary");
                    nuggets = BigDecimal.valueOf(summary.getLong("nuggets"));
                    val = BigDecimal.valueOf(summary.getDouble("averagePrice"));
                    totalValue = BigDecimal.valueOf(summary.getDouble("total"));
                    // performance is optional inside summary and defaults to zero, while nuggets,
                    // averagePrice and total are required once summary is present.
                    gain = BigDecimal.ZERO;
                    if (summary.has("performance") && !summary.isNull("performance")) {
                        gain = BigDecimal.valueOf(summary.getDouble("performance"));
                    }
                } else {
                    nuggets = BigDecimal.ZERO;
                    val = BigDecimal.ZERO;
                    totalValue = BigDecimal.ZERO;
                    gain = BigDecimal.ZERO;
                }
                BigDecimal escrowPrice = BigDecimal.ZERO;
                Long escrowDate = null;
                if (portfolio.has("escrow") && !portfolio.isNull("escrow")) {
                    JSONObject escrow = portfolio.getJSONObject("escrow");
                    // The escrow value is read with getLong, so a fractional amount such as 12.7
                    // becomes 12. escrowPrice stays zero and escrowDate stays null when there is
                    // no escrow block.
                    escrowPrice = BigDecimal.valueOf(escrow.getLong("value"));
                    escrowDate = Long.valueOf(escrow.getLong("releaseDate"));
                }
                BigDecimal nextBonus = null;
                if (portfolio.has("nextBonus") && !portfolio.isNull("nextBonus")) {
                    // nextBonus stays null when missing or JSON null, unlike the summary values,
                    // which default to zero.
                    nextBonus = BigDecimal.valueOf(portfolio.getDouble("nextBonus"));
                }
                Market port = new Market(nuggets, val, totalValue, gain, escrowPrice, escrowDate, nextBonus);
                // The Market is built first and then optionally changed: each block below sets
                // fields only when its key is present, so absent blocks leave those fields as the
                // constructor set them.
                if (portfolio.has("lastBuyOrder") && !portfolio.isNull("lastBuyOrder")) {
                    // The last buy order's quantity, price, date and total are stored in
                    // highPrice, lowPrice, lastUpdate and openPrice, in that order.
                    JSONObject lastBuy = portfolio.getJSONObject("lastBuyOrder");
                    BigDecimal high = BigDecimal.valueOf(lastBuy.getLong("quantity"));
                    BigDecimal low = BigDecimal.valueOf(lastBuy.getDouble("price"));
                    long time = lastBuy.getLong("date");
                    BigDecimal open = BigDecimal.valueOf(lastBuy.getDouble("total"));
                    port.highPrice = high;
                    port.lowPrice = low;
                    port.lastUpdate = time;
                    port.openPrice = open;
                }
                if (portfolio.has("lastSellOrder") && !portfolio.isNull("lastSellOrder")) {
                    // The last sell order's quantity, price, date and total are stored in
                    // closePrice, averagePrice, count and totalValue. Writing totalValue here
                    // replaces the summary total that was passed to the constructor.
                    JSONObject lastSell = portfolio.getJSONObject("lastSellOrder");
                    BigDecimal high = BigDecimal.valueOf(lastSell.getLong("quantity"));
                    BigDecimal low = BigDecimal.valueOf(lastSell.getDouble("price"));
                    long time = lastSell.getLong("date");
                    BigDecimal open = BigDecimal.valueOf(lastSell.getDouble("total"));
                    port.closePrice = high;
                    port.averagePrice = low;
                    port.count = time;
                    port.totalValue = open;
                }
                if (portfolio.has("rank") && !portfolio.isNull("rank")) {
                    JSONObject rank = portfolio.getJSONObject("rank");
                    long position = rank.getLong("position");
                    // The status and trend texts are lowercased before being stored in the Amount,
                    // together with the position as a BigDecimal.
                    String countString = rank.getString("status").toLowerCase();
                    String sym = rank.getString("trend").toLowerCase();
                    port.amountText = new Amount(BigDecimal.valueOf(position), sym, countString);
                }
                return (T) port;
            }
        };
    }

    public static ResponseParser parseUserDetails() {
        return new ResponseParser() {
            @Override
            public <T> T run(String response) throws JSONException {
                // All field extraction is left to the User constructor, which receives the whole
                // parsed object.
                return (T) new User(new JSONObject(response));
            }
        };
    }

    public static ResponseParser parseNews() {
        return new ResponseParser() {
            @Override
            public <T> T run(String response) throws JSONException {
                JSONObject json = new JSONObject(response);
                JSONArray data = json.getJSONArray("data");
                List<Record> list = new ArrayList<>(data.length());
                for (int i = 0; i < data.length(); i++) {
                    // The try covers one item at a time, so a news entry missing id, title,
                    // previewText or url is printed and skipped while the rest are kept.
                    try {
                        JSONObject json2 = data.getJSONObject(i);
                        long id = json2.getLong("id");
                        String title = json2.getString("title");
                        String previewText = json2.getString("previewText");
                        String url = json2.getString("url");
                        // activeFrom is optional; optLong returns null when it is missing or JSON
                        // null.
                        Long activeFrom = optLong(json2, "activeFrom");
                        list.add(new Record(id, title, previewText, url, activeFrom));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return (T) list;
            }
        };
    }


    public static ResponseParser parseAccountsBalance() {
        return new ResponseParser() {
            @Override
            public <T> T run(String response) throws JSONException {
                JSONObject results = new JSONObject(response);
                // All three balances are required; the value under mandatoryBalance is passed as
                // the second constructor argument, the cash balance.
                BigDecimal commissionBalance = BigDecimal.valueOf(results.getDouble("commissionBalance"));
                BigDecimal cashBalance = BigDecimal.valueOf(results.getDouble("mandatoryBalance"));
                BigDecimal gamingBalance = BigDecimal.valueOf(results.getDouble("gamingBalance"));
                return (T) new PriceRange(commissionBalance, cashBalance, gamingBalance);
            }
        };
    }

    public static ResponseParser parseNewestAppVersion() {
        return new ResponseParser() {
            @Override
            public <T> T run(String response) throws JSONException {
                JSONObject json = new JSONObject(response);
                String latestVersion = json.getString("latestVersion");
                String downloadUrl = json.getString("downloadUrl");
                String changeLog = json.getString("changeLog");
                // All four fields are required, and isUpdateRequired must be a JSON boolean or a
                // string that org.json accepts as one.
                boolean isUpdateRequired = json.getBoolean("isUpdateRequired");
                return (T) new AccountInfo(latestVersion, downloadUrl, changeLog, isUpdateRequired);
            }
        };
    }

    /**
     * key is captured when the parser is made and looked up on each run; the value is read as a
     * double, so it goes through the same Double.toString conversion as the other prices.
     */
    public static ResponseParser parseBigDecimal(final String key) {
        return new ResponseParser() {
            @Override
            public <T> T run(String response) throws JSONException {
                JSONObject json = new JSONObject(response);
                return (T) BigDecimal.valueOf(json.getDouble(key));
            }
        };
    }

    /**
     * getString fails on a missing key or a JSON null value.
     */
    public static ResponseParser parseString(final String key) {
        return new ResponseParser() {
            @Override
            public <T> T run(String response) throws JSONException {
                JSONObject json = new JSONObject(response);
                return (T) json.getString(key);
            }
        };
    }

    public static ResponseParser parseJsonObject() {
        return new ResponseParser() {
            @Override
            public <T> T run(String response) throws JSONException {
                // Returns the parsed object as is, for callers that read the fields themselves.
                return (T) new JSONObject(response);
            }
        };
    }

    public static ResponseParser parseError() {
        return new ResponseParser() {
            @Override
            public <T> T run(String s) {
                LoginResponse result = new LoginResponse();
                try {
                    JSONArray errorArray = new JSONObject(s).getJSONArray("errors");
                    // Only the first entry of errors is used; an empty array throws JSONException
                    // and falls back to the raw body.
                    JSONObject error = errorArray.getJSONObject(0);
                    result.errorCode = error.getString("code").toUpperCase();
                    result.message = error.getString("message");
                } catch (JSONException ex) {
                    // The fallback covers a body that is not JSON or has no errors array, code or
                    // message. For example, the body "timeout" gives errorCode "TIMEOUT" and
                    // message "timeout".
                    result.errorCode = s.toUpperCase();
                    result.message = s;
                }
                return (T) result;
            }
        };
    }

    public static ResponseParser parseRegisterClient(final String registrationId) {
        return new ResponseParser() {
            @Override
            public <T> T run(String response) throws JSONException {
                JSONObject json = new JSONObject(response);
                String id = json.getString("id");
                String secret = json.getString("secret");
                // registrationId comes from the factory argument, not from the response; only id
                // and secret are read from the body.
                return (T) new Credentials(registrationId, id, secret);
            }
        };
    }

    public static ResponseParser parseToken() {
        return new ResponseParser() {
            @Override
            public <T> T run(String s) throws JSONException {
                JSONObject json = new JSONObject(s);
                // The token is required; a response without it throws JSONException.
                return (T) json.getString("token");
            }
        };
    }

/* HELPERS ********************************************************************************/

    public static Object opt(JSONObject json, String key) {
        // isNull is true both for a missing key and for an explicit JSON null, so the helpers give
        // null in both cases.
        if (json.isNull(key)) {
            return null;
        } else {
            return json.opt(key);
        }
    }

    public static Long optLong(JSONObject json, String key) {
        if (json.isNull(key)) {
            return null;
        } else {
            // A present value that is not a number comes back as the library default of 0, not
            // null.
            return json.optLong(key);
        }
    }

    public static Integer optInt(JSONObject json, String key) {
        if (json.isNull(key)) {
            return null;
        } else {
            // As with optLong, a present but non-numeric value comes back as 0.
            return json.optInt(key);
        }
    }

    public static Double optDouble(JSONObject json, String key) {
        if (json.isNull(key)) {
            return null;
        } else {
            // A present but non-numeric value comes back as NaN rather than null.
            return json.optDouble(key);
        }
    }

    public static String optString(JSONObject json, String key) {
        if (json.isNull(key)) {
            return null;
        } else {
            // The null fallback only applies when the key is absent, and isNull has already ruled
            // that out, so a present value comes back as its string form.
            return json.optString(key, null);
        }
    }

    public static JSONArray optJSONArray(JSONObject json, String key) {
        if (json.isNull(key)) {
            return null;
        } else {
            // A present value that is not an array gives null, the same as an absent key.
            return json.optJSONArray(key);
        }
    }

    public static JSONObject optJSONObject(JSONObject json, String key) {
        if (json.isNull(key)) {
            return null;
        } else {
            // A present value that is not an object gives null, the same as an absent key.
            return json.optJSONObject(key);
        }
    }

}
