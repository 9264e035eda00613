/*
 * A plain stand-in for the game's server. It is not that server: it serves, on 127.0.0.1 and a
 * free port, every endpoint LopocaAPI calls, with its state in memory loaded from
 * backend/seed.json, and does the work the app relies on (clients, tokens, balances, prices,
 * placements executed into orders, alarms, reminders, news, pages and a download).
 * Execution rule: an open buy executes at its own price as soon as the current price is at or
 * below it, an open sell as soon as it is at or above it; this is checked when the placement is
 * made and whenever the price is set (setPrice, or POST stand-in/price {"price":n}).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public final class BackendServer implements HttpHandler {

    /** Settings read by the app: the API's base URL and "system" to resolve through the system. */
    public static final String URL_PROPERTY = "backend.url";
    public static final String DNS_PROPERTY = "backend.dns";

    private static final long HOUR = 3600_000L;
    private static final long DAY = 24 * HOUR;

    private static BackendServer running;

    /**
     * Starts a fresh stand-in (state from the seed) on 127.0.0.1 and a free port, points the app
     * at it (the two settings) and returns its base URL, e.g. "http://127.0.0.1:40123/".
     */
    public static synchronized String start() throws IOException {
        return start(0);
    }

    public static synchronized String start(int port) throws IOException {
        stop();
        running = new BackendServer(port);
        System.setProperty(URL_PROPERTY, running.base);
        System.setProperty(DNS_PROPERTY, "system");
        return running.base;
    }

    /** Stops the running stand-in and returns the settings to the code's own defaults. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
            System.clearProperty(URL_PROPERTY);
            System.clearProperty(DNS_PROPERTY);
        }
    }

    /** Sets the current nugget price (a new chart point now) and executes what it reaches. */
    public static synchronized void setPrice(BigDecimal price) {
        synchronized (running) {
            running.movePrice(price);
        }
    }

    /** Sets the oldest app version still accepted: an older client is told an update is required,
     *  and the latest version reported is at least that one. */
    public static synchronized void setMinimumVersion(String version) {
        Map<String, Object> app = map(running.seed.get("app"));
        app.put("minimumVersion", version);
        if (compareVersions((String) app.get("latestVersion"), version) < 0) {
            app.put("latestVersion", version);
        }
    }

    /** Runs the stand-in alone: optional first argument the port. */
    public static void main(String[] args) throws IOException {
        System.out.println("Backend stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    private final HttpServer http;
    private final String base;
    private final Map<String, Object> seed;
    private final BigDecimal fee;
    private final Map<String, Map<String, Object>> clients = new HashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final List<Account> accounts = new ArrayList<>();
    private final List<BigDecimal[]> points = new ArrayList<>();   // {time, min, avg, max}
    private long nextId = 1000;

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getClassLoader().getResourceAsStream("backend/seed.json")) {
            seed = map(Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
        fee = num(seed.get("brokerageFee"));
        long now = System.currentTimeMillis();
        loadPrices(map(seed.get("prices")), now);
        for (Object o : list(seed.get("accounts"))) {
            Map<String, Object> s = map(o);
            Account account = new Account(s);
            for (Object oo : list(s.get("orders"))) {
                Map<String, Object> os = map(oo);
                account.orders.add(new Order((String) os.get("type"), money(num(os.get("price"))),
                        num(os.get("quantity")).longValue(), now - num(os.get("daysAgo")).longValue() * DAY));
            }
            for (Object oo : list(s.get("placements"))) {
                Map<String, Object> os = map(oo);
                account.placements.add(new Order((String) os.get("type"), money(num(os.get("price"))),
                        num(os.get("quantity")).longValue(), now + num(os.get("daysLeft")).longValue() * DAY));
            }
            accounts.add(account);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** A year of points every stepHours, through the monthly anchors, the last one now. */
    private void loadPrices(Map<String, Object> prices, long now) {
        List<Object> monthly = list(prices.get("monthly"));
        long step = num(prices.get("stepHours")).longValue() * HOUR;
        double wiggle = num(prices.get("wiggle")).doubleValue();
        long end = now - now % step;
        int n = (int) (365 * DAY / step);
        for (int i = 0; i <= n; i++) {
            double at = (double) i / n * (monthly.size() - 1);
            int k = Math.min((int) at, monthly.size() - 2);
            double a = num(monthly.get(k)).doubleValue(), b = num(monthly.get(k + 1)).doubleValue();
            double avg = a + (b - a) * (at - k) + (i == n ? 0 : wiggle * Math.sin(i * 0.9));
            addPoint(end - (n - i) * step, money(BigDecimal.valueOf(avg * 0.99)),
                    money(BigDecimal.valueOf(avg)), money(BigDecimal.valueOf(avg * 1.01)));
        }
    }

    private void addPoint(long time, BigDecimal min, BigDecimal avg, BigDecimal max) {
        points.add(new BigDecimal[] {BigDecimal.valueOf(time), min, avg, max});
    }

    private BigDecimal price() {
        return points.get(points.size() - 1)[2];
    }

    private void movePrice(BigDecimal price) {
        price = money(price);
        addPoint(Math.max(System.currentTimeMillis(), points.get(points.size() - 1)[0].longValue()), price, price, price);
        execute();
    }

    /** Drops expired placements and executes those the current price reaches (the rule above). */
    private void execute() {
        long now = System.currentTimeMillis();
        BigDecimal price = price();
        for (Account account : accounts) {
            for (Order o : new ArrayList<>(account.placements)) {
                int cmp = o.price.compareTo(price);
                if (o.date < now) {
                    account.placements.remove(o);
                } else if (o.buy() ? cmp >= 0 : cmp <= 0) {
                    account.placements.remove(o);
                    o.date = now;
                    account.orders.add(o);
                    account.gaming = o.buy() ? account.gaming.subtract(o.total()) : account.gaming.add(o.total());
                }
            }
        }
    }

    // ---- HTTP ------------------------------------------------------------------------------

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().toLowerCase(Locale.ROOT).replaceAll("^/+|/+$", "");
        Map<String, String> query = new HashMap<>();
        List<String> ids = new ArrayList<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            String key = URLDecoder.decode(kv[0], StandardCharsets.UTF_8).toLowerCase(Locale.ROOT);
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            query.putIfAbsent(key, value);
            if (key.equals("id")) {
                ids.add(value);
            }
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Object result;
            synchronized (this) {
                result = route(exchange.getRequestMethod(), path, query, ids, body, auth);
            }
            if (result instanceof byte[]) {
                type = "application/vnd.android.package-archive";
                out = (byte[]) result;
            } else if (result instanceof String) {
                type = "text/html; charset=utf-8";
                out = ((String) result).getBytes(StandardCharsets.UTF_8);
            } else {
                out = Json.write(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            out = Json.write(obj("errors", List.of(obj("code", f.code, "message", f.getMessage())))).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 400;
            out = Json.write(obj("errors", List.of(obj("code", "BAD_REQUEST", "message", String.valueOf(e))))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String method, String path, Map<String, String> q, List<String> ids, String body, String auth) {
        long now = System.currentTimeMillis();
        switch (method + " " + path) {
            case "POST v2/client/register": {
                Map<String, Object> client = map(Json.parse(body));
                client.put("id", UUID.randomUUID().toString());
                client.put("secret", UUID.randomUUID().toString());
                clients.put((String) client.get("id"), client);
                return obj("id", client.get("id"), "secret", client.get("secret"));
            }
            case "GET v2/client/check-version": {
                Map<String, Object> app = map(seed.get("app"));
                boolean required = compareVersions((String) client(auth).get("version"), (String) app.get("minimumVersion")) < 0;
                return obj("latestVersion", app.get("latestVersion"), "downloadUrl", base + "download/app.apk",
                        "changeLog", app.get("changeLog"), "isUpdateRequired", required);
            }
            case "POST v1/token": {
                Map<String, Object> client = client(auth);
                Map<String, Object> login = map(Json.parse(body));
                if (!client.get("id").equals(login.get("clientId"))) {
                    throw new Fail(401, "UNAUTHORIZED", "The client does not match its credentials");
                }
                Account account = null;
                for (Account each : accounts) {
                    if (each.username.equalsIgnoreCase(String.valueOf(login.get("username")))) {
                        account = each;
                    }
                }
                if (account == null || !account.password.equals(login.get("password"))) {
                    throw new Fail(404, "LOGIN_FAILED", "Wrong username or password");
                }
                if (account.locked) {
                    throw new Fail(403, "ACCOUNT_LOCKED", "This account is locked");
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, account);
                return obj("token", token);
            }
            case "DELETE v1/token":
                user(auth);
                tokens.remove(auth.substring("Bearer ".length()));
                return obj();
            case "GET v1/user/details": {
                Account account = user(auth);
                Map<String, Object> details = new LinkedHashMap<>(map(account.seed.get("details")));
                details.put("username", account.username);
                return details;
            }
            case "GET v1/user/accounts": {
                Account account = user(auth);
                return obj("commissionBalance", account.commission, "mandatoryBalance", account.mandatory, "gamingBalance", account.gaming);
            }
            case "GET v1/user/qualification/status": {
                Account account = user(auth);
                long[] period = period(now);
                BigDecimal bought = BigDecimal.ZERO;
                for (Order o : account.orders) {
                    if (o.buy() && o.date >= period[1] && o.date < period[2]) {
                        bought = bought.add(o.net());
                    }
                }
                BigDecimal needed = num(map(seed.get("commission")).get("amountToBeQualified"));
                return obj("qualified", bought.compareTo(needed) >= 0, "remainingBalance", needed.subtract(bought).max(BigDecimal.ZERO),
                        "amountToBeQualified", needed, "remainingJokerCards", account.jokerCards, "commissionPeriod", period[0],
                        "commissionPeriodStartDate", period[1], "commissionPeriodEndDate", period[2]);
            }
            case "GET v1/commission/period/next": {
                long[] period = period(period(now)[2]);
                return obj("id", period[0], "startDate", period[1], "endDate", period[2], "payoutDate", period[3]);
            }
            case "GET v1/nugget/current-price": {
                int cmp = points.size() < 2 ? 0 : price().compareTo(points.get(points.size() - 2)[2]);
                return obj("price", price().toPlainString(), "trend", cmp > 0 ? "higher" : cmp < 0 ? "lower" : null);
            }
            case "GET v1/nugget/brokerage-percentage-fee":
                return obj("percentageFee", fee);
            case "GET v1/nugget/chart": {
                // without bounds the last two weeks (the chart screen's default "2w")
                long start = lng(q, "start", q.containsKey("end") ? Long.MIN_VALUE : now - 14 * DAY), end = lng(q, "end", Long.MAX_VALUE);
                List<Object> chart = new ArrayList<>();
                for (BigDecimal[] p : points) {
                    if (p[0].longValue() >= start && p[0].longValue() <= end) {
                        chart.add(obj("dateTime", p[0], "minPrice", p[1], "avgPrice", p[2], "maxPrice", p[3]));
                    }
                }
                return obj("chartPoints", chart);
            }
            case "GET v1/nugget/ticker": {
                // the latest trades of all accounts, newest first, those in one minute at one price together
                List<Order> trades = new ArrayList<>();
                for (Account account : accounts) {
                    trades.addAll(account.orders);
                }
                trades.sort(Comparator.comparingLong((Order o) -> o.date).reversed());
                SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.ROOT);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                List<Map<String, Object>> tickers = new ArrayList<>();
                for (Order o : trades) {
                    String time = format.format(new Date(o.date));
                    Map<String, Object> last = tickers.isEmpty() ? null : tickers.get(tickers.size() - 1);
                    if (last != null && last.get("time").equals(time) && last.get("price").equals(o.price.toPlainString())) {
                        last.put("count", (Integer) last.get("count") + 1);
                        last.put("quantity", (Long) last.get("quantity") + o.quantity);
                    } else if (tickers.size() < 10) {
                        tickers.add(obj("time", time, "count", 1, "quantity", o.quantity, "price", o.price.toPlainString()));
                    }
                }
                return obj("tickers", tickers);
            }
            case "GET v1/nugget/recent-orders": {
                // open placements of all accounts by price level, each side in rising price
                Map<BigDecimal, long[]> buy = new java.util.TreeMap<>(), sell = new java.util.TreeMap<>();
                for (Account account : accounts) {
                    for (Order o : account.placements) {
                        long[] level = (o.buy() ? buy : sell).computeIfAbsent(o.price, k -> new long[2]);
                        level[0] += o.quantity;
                        level[1]++;
                    }
                }
                BigDecimal high = price(), low = price();
                for (BigDecimal[] p : points) {
                    if (p[0].longValue() >= now - DAY) {
                        high = high.max(p[3]);
                        low = low.min(p[1]);
                    }
                }
                return obj("buy", levels(buy), "sell", levels(sell), "high", high, "low", low);
            }
            case "GET v1/nugget/user/portfolio":
                return portfolio(user(auth), now);
            case "GET v1/nugget/user/rank-estimate": {
                Account account = user(auth);
                int current = rank(account, 0), estimate = rank(account, lng(q, "quantity", 0));
                return obj("trend", trend(current, estimate), "range", Math.abs(current - estimate));
            }
            case "POST v1/nugget/user/buy":
            case "POST v1/nugget/user/sell": {
                Account account = user(auth);
                Map<String, Object> order = map(Json.parse(body));
                Order o = new Order(path.substring(path.lastIndexOf('/') + 1), money(num(order.get("price"))),
                        num(order.get("quantity")).longValue(), now + num(seed.get("placementDays")).longValue() * DAY);
                if (o.quantity <= 0 || o.price.signum() <= 0) {
                    throw new Fail(400, "INVALID_ORDER", "Quantity and price must be positive");
                }
                if (o.buy() ? o.total().compareTo(account.gaming) > 0 : o.quantity > account.nuggets()) {
                    throw new Fail(400, "INSUFFICIENT_BALANCE", "Not enough " + (o.buy() ? "balance" : "nuggets"));
                }
                account.placements.add(o);
                execute();
                return o.json("expiryDate");
            }
            case "GET v1/nugget/user/placements": {
                Account account = user(auth);
                execute();
                List<Object> list = new ArrayList<>();
                for (Order o : account.placements) {
                    list.add(o.json("expiryDate"));
                }
                return obj("transactions", list);
            }
            case "GET v1/nugget/user/orders":
                return orders(user(auth), q);
            case "GET v1/nugget/user/escrow": {
                Account account = user(auth);
                List<Object> list = new ArrayList<>();
                for (Order o : escrow(account, now)) {
                    Map<String, Object> json = o.json("escrowDate");
                    json.put("escrowDate", o.date + num(seed.get("escrowDays")).longValue() * DAY);
                    list.add(json);
                }
                return obj("escrow", list);
            }
            case "GET v1/nugget/user/alarms":
                return obj("alarms", sorted(user(auth).alarms.values(), q));
            case "POST v1/nugget/user/alarm": {
                Account account = user(auth);
                Map<String, Object> alarm = alarm(map(Json.parse(body)), obj("id", nextId++, "enabled", true));
                account.alarms.put((Long) alarm.get("id"), alarm);
                return alarm;
            }
            case "DELETE v1/nugget/user/alarms":
                user(auth).alarms.keySet().removeAll(longs(ids));
                return obj();
            case "GET v1/nugget/user/buy-reminders":
                return obj("reminders", sorted(user(auth).reminders.values(), q));
            case "POST v1/nugget/user/buy-reminder": {
                Account account = user(auth);
                Map<String, Object> reminder = reminder(map(Json.parse(body)), nextId++, true);
                account.reminders.put((Long) reminder.get("id"), reminder);
                return reminder;
            }
            case "DELETE v1/nugget/user/buy-reminders":
                user(auth).reminders.keySet().removeAll(longs(ids));
                return obj();
            case "GET v2/news/active":
                client(auth);
                return news(q, now);
            case "GET v1/navigation": {
                user(auth);
                String type = q.getOrDefault("type", "").toLowerCase(Locale.ROOT);
                if (!type.equals("payin") && !type.equals("payout")) {
                    throw new Fail(400, "INVALID_TYPE", "Type must be Payin or Payout");
                }
                return obj("url", base + (type.equals("payin") ? "pages/deposit" : "pages/withdrawal"));
            }
            case "GET pages/deposit":
            case "GET pages/withdrawal": {
                Account account = user(auth);
                String title = path.endsWith("deposit") ? "Deposit" : "Withdrawal";
                return page(title, "Account " + account.username + ", gaming balance " + account.gaming.toPlainString() + ".");
            }
            case "GET download/app.apk":
                return ("Update package " + map(seed.get("app")).get("latestVersion") + " (stand-in file)\n").getBytes(StandardCharsets.UTF_8);
            case "POST stand-in/price":
                movePrice(num(map(Json.parse(body)).get("price")));
                return obj("price", price());
            default:
                break;
        }
        // paths that end in an id
        int slash = path.lastIndexOf('/');
        String id = path.substring(slash + 1);
        switch (method + " " + path.substring(0, Math.max(slash, 0))) {
            case "GET v2/client":
            case "PUT v2/client": {
                Map<String, Object> client = client(auth);
                if (!client.get("id").equals(id)) {
                    throw new Fail(401, "UNAUTHORIZED", "The client does not match its credentials");
                }
                if (method.equals("PUT")) {
                    client.putAll(map(Json.parse(body)));
                    client.put("id", id);
                }
                Map<String, Object> shown = new LinkedHashMap<>(client);
                shown.remove("secret");
                return shown;
            }
            case "DELETE v1/nugget/user/placements": {
                Account account = user(auth);
                if (!account.placements.removeIf(o -> String.valueOf(o.id).equals(id))) {
                    throw new Fail(404, "NOT_FOUND", "No open placement " + id);
                }
                return obj();
            }
            case "PUT v1/nugget/user/alarm": {
                Account account = user(auth);
                Map<String, Object> old = account.alarms.get(Long.valueOf(id));
                if (old == null) {
                    throw new Fail(404, "NOT_FOUND", "No alarm " + id);
                }
                Map<String, Object> update = map(Json.parse(body));
                Map<String, Object> alarm = alarm(update, obj("id", old.get("id"), "enabled", update.getOrDefault("enabled", old.get("enabled"))));
                account.alarms.put(Long.valueOf(id), alarm);
                return alarm;
            }
            case "PUT v1/nugget/user/buy-reminder": {
                Account account = user(auth);
                Map<String, Object> old = account.reminders.get(Long.valueOf(id));
                if (old == null) {
                    throw new Fail(404, "NOT_FOUND", "No reminder " + id);
                }
                Map<String, Object> update = map(Json.parse(body));
                Map<String, Object> reminder = reminder(update, old.get("id"), update.getOrDefault("enabled", old.get("enabled")));
                account.reminders.put(Long.valueOf(id), reminder);
                return reminder;
            }
            case "GET pages/news":
                for (Object o : list(seed.get("news"))) {
                    Map<String, Object> item = map(o);
                    if (String.valueOf(item.get("id")).equals(id)) {
                        return page((String) item.get("title"), (String) item.get("text"));
                    }
                }
                throw new Fail(404, "NOT_FOUND", "No news " + id);
            default:
                throw new Fail(404, "NOT_FOUND", "No endpoint " + method + " " + path);
        }
    }

    // ---- the work behind the endpoints ------------------------------------------------------

    private Map<String, Object> client(String auth) {
        try {
            String[] idSecret = new String(Base64.getDecoder().decode(auth.substring("Basic ".length())), StandardCharsets.UTF_8).split(":", 2);
            Map<String, Object> client = clients.get(idSecret[0]);
            if (auth.startsWith("Basic ") && client != null && client.get("secret").equals(idSecret[1])) {
                return client;
            }
        } catch (RuntimeException e) {
            // falls through to the refusal below
        }
        throw new Fail(401, "UNAUTHORIZED", "Unknown client");
    }

    private Account user(String auth) {
        Account account = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring("Bearer ".length())) : null;
        if (account == null) {
            throw new Fail(401, "UNAUTHORIZED", "Unknown or missing token");
        }
        return account;
    }

    /** {number, start, end, payout} of the commission period that holds time. */
    private long[] period(long time) {
        Map<String, Object> c = map(seed.get("commission"));
        long first = LocalDate.parse((String) c.get("firstPeriodStart")).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        long length = num(c.get("periodDays")).longValue() * DAY;
        long n = Math.floorDiv(time - first, length);
        long start = first + n * length;
        return new long[] {n + 1, start, start + length, start + length + num(c.get("payoutDays")).longValue() * DAY};
    }

    /** 1 for the account holding the most nuggets, were its holding changed by delta. */
    private int rank(Account account, long delta) {
        int position = 1;
        for (Account other : accounts) {
            if (other != account && other.nuggets() > account.nuggets() + delta) {
                position++;
            }
        }
        return position;
    }

    private static String trend(int before, int after) {
        return after < before ? "higher" : after > before ? "lower" : "same";
    }

    private List<Order> escrow(Account account, long now) {
        List<Order> held = new ArrayList<>();
        for (Order o : account.orders) {
            if (o.buy() && o.date > now - num(seed.get("escrowDays")).longValue() * DAY) {
                held.add(o);
            }
        }
        return held;
    }

    private Map<String, Object> portfolio(Account account, long now) {
        Map<String, Object> result = obj();
        long nuggets = account.nuggets();
        BigDecimal spent = BigDecimal.ZERO;
        long bought = 0;
        Order lastBuy = null, lastSell = null;
        for (Order o : account.orders) {
            if (o.buy()) {
                spent = spent.add(o.net());
                bought += o.quantity;
                lastBuy = lastBuy == null || o.date >= lastBuy.date ? o : lastBuy;
            } else {
                lastSell = lastSell == null || o.date >= lastSell.date ? o : lastSell;
            }
        }
        if (!account.orders.isEmpty()) {
            BigDecimal average = bought == 0 ? BigDecimal.ZERO : spent.divide(BigDecimal.valueOf(bought), 2, RoundingMode.HALF_UP);
            result.put("summary", obj("nuggets", nuggets, "averagePrice", average, "total", money(price().multiply(BigDecimal.valueOf(nuggets))),
                    "performance", average.signum() == 0 ? BigDecimal.ZERO
                            : price().subtract(average).divide(average, 4, RoundingMode.HALF_UP)));
        }
        List<Order> held = escrow(account, now);
        if (!held.isEmpty()) {
            long value = 0, release = Long.MAX_VALUE;
            for (Order o : held) {
                value += o.quantity;
                release = Math.min(release, o.date + num(seed.get("escrowDays")).longValue() * DAY);
            }
            result.put("escrow", obj("value", value, "releaseDate", release));
        }
        result.put("nextBonus", money(num(map(seed.get("commission")).get("bonusPerNugget")).multiply(BigDecimal.valueOf(nuggets))));
        for (Order o : new Order[] {lastBuy, lastSell}) {
            if (o != null) {
                result.put(o.buy() ? "lastBuyOrder" : "lastSellOrder", obj("quantity", o.quantity, "price", o.price, "date", o.date, "total", o.total()));
            }
        }
        Order last = lastBuy == null || (lastSell != null && lastSell.date > lastBuy.date) ? lastSell : lastBuy;
        int position = rank(account, 0);
        result.put("rank", obj("position", position, "status", position == accounts.size() ? "lowest" : "normal",
                "trend", trend(last == null ? position : rank(account, last.buy() ? -last.quantity : last.quantity), position)));
        return result;
    }

    private Map<String, Object> orders(Account account, Map<String, String> q) {
        List<String> include = Arrays.asList(q.getOrDefault("include", "buy,sell").toLowerCase(Locale.ROOT).split(","));
        long from = lng(q, "datefrom", Long.MIN_VALUE), to = lng(q, "dateto", Long.MAX_VALUE);
        BigDecimal priceFrom = q.containsKey("pricefrom") ? new BigDecimal(q.get("pricefrom")) : null;
        BigDecimal priceTo = q.containsKey("priceto") ? new BigDecimal(q.get("priceto")) : null;
        List<Order> list = new ArrayList<>();
        BigDecimal maxPrice = null;
        for (Order o : account.orders) {
            maxPrice = maxPrice == null ? o.price : maxPrice.max(o.price);
            if (include.contains(o.type) && o.date >= from && o.date <= to
                    && (priceFrom == null || o.price.compareTo(priceFrom) >= 0) && (priceTo == null || o.price.compareTo(priceTo) <= 0)) {
                list.add(o);
            }
        }
        Comparator<Order> order;
        switch (q.getOrDefault("sortby", "entrydate").toLowerCase(Locale.ROOT)) {
            case "price": order = Comparator.comparing(o -> o.price); break;
            case "quantity": order = Comparator.comparingLong(o -> o.quantity); break;
            case "net": order = Comparator.comparing(Order::net); break;
            default: order = Comparator.comparingLong(o -> o.date);
        }
        list.sort(Boolean.parseBoolean(q.get("sortdesc")) ? order.reversed() : order);
        int offset = (int) Math.min(lng(q, "offset", 0), list.size());
        int limit = (int) Math.min(lng(q, "limit", list.size()), list.size() - offset);
        List<Object> page = new ArrayList<>();
        for (Order o : list.subList(offset, offset + limit)) {
            page.add(o.json("entryDate"));
        }
        return obj("maxPrice", maxPrice, "paging", obj("totalCount", list.size(), "offset", offset, "limit", limit), "data", page);
    }

    private Map<String, Object> news(Map<String, String> q, long now) {
        List<String> categories = Arrays.asList(q.getOrDefault("categories", "android").toLowerCase(Locale.ROOT).split(","));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Object o : list(seed.get("news"))) {
            Map<String, Object> item = map(o);
            if (!Collections.disjoint(categories, list(item.get("categories")))) {
                items.add(obj("id", item.get("id"), "title", item.get("title"), "previewText", item.get("previewText"),
                        "url", base + "pages/news/" + item.get("id"), "activeFrom", now - num(item.get("daysAgo")).longValue() * DAY));
            }
        }
        List<Object> sorted = sorted(items, q);
        int offset = (int) Math.min(lng(q, "offset", 0), sorted.size());
        int limit = (int) Math.min(lng(q, "limit", sorted.size()), sorted.size() - offset);
        return obj("data", sorted.subList(offset, offset + limit), "paging", obj("totalCount", sorted.size()));
    }

    private static Map<String, Object> alarm(Map<String, Object> body, Map<String, Object> alarm) {
        if (!">".equals(body.get("condition")) && !"<".equals(body.get("condition"))) {
            throw new Fail(400, "INVALID_CONDITION", "condition must be > or <");
        }
        alarm.put("condition", body.get("condition"));
        alarm.put("conditionPrice", money(num(body.get("price"))));
        alarm.put("recurring", Boolean.TRUE.equals(body.get("recurring")));
        return alarm;
    }

    private static Map<String, Object> reminder(Map<String, Object> body, Object id, Object enabled) {
        // The amount is optional: a reminder without price or quantity is a plain reminder.
        if (!(body.get("intervalType") instanceof String)) {
            throw new Fail(400, "INVALID_REMINDER", "A reminder needs an intervalType");
        }
        Map<String, Object> reminder = obj("id", id, "enabled", enabled);
        reminder.putAll(body);
        reminder.put("id", id);
        reminder.put("enabled", enabled);
        return reminder;
    }

    /** The maps sorted by the sortBy key (matched without regard to case), sortDesc true for descending. */
    private static List<Object> sorted(java.util.Collection<Map<String, Object>> maps, Map<String, String> q) {
        List<Map<String, Object>> list = new ArrayList<>(maps);
        String by = q.get("sortby");
        if (by != null) {
            Comparator<Map<String, Object>> order = Comparator.comparing(m -> {
                for (Map.Entry<String, Object> e : m.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(by) && e.getValue() instanceof Comparable) {
                        return e.getValue() instanceof Number ? new BigDecimal(e.getValue().toString()) : e.getValue().toString();
                    }
                }
                return null;
            }, Comparator.nullsLast((x, y) -> x instanceof BigDecimal && y instanceof BigDecimal
                    ? ((BigDecimal) x).compareTo((BigDecimal) y) : x.toString().compareTo(y.toString())));
            list.sort(Boolean.parseBoolean(q.get("sortdesc")) ? order.reversed() : order);
        }
        return new ArrayList<>(list);
    }

    private static List<Object> levels(Map<BigDecimal, long[]> levels) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<BigDecimal, long[]> e : levels.entrySet()) {
            list.add(obj("price", e.getKey(), "quantity", e.getValue()[0], "orders", e.getValue()[1]));
        }
        return list;
    }

    private static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
    }

    private static int compareVersions(String a, String b) {
        String[] x = String.valueOf(a).split("\\."), y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int cmp = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (cmp != 0) {
                return cmp;
            }
        }
        return 0;
    }

    // ---- small helpers ----------------------------------------------------------------------

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        if (!(o instanceof Map)) {
            throw new Fail(400, "BAD_REQUEST", "A JSON object was expected");
        }
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        return (List<Object>) o;
    }

    private static BigDecimal num(Object o) {
        if (!(o instanceof BigDecimal)) {
            throw new Fail(400, "BAD_REQUEST", "A number was expected");
        }
        return (BigDecimal) o;
    }

    private static BigDecimal money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    private static long lng(Map<String, String> q, String key, long fallback) {
        return q.containsKey(key) ? new BigDecimal(q.get(key)).longValue() : fallback;
    }

    private static List<Long> longs(List<String> values) {
        List<Long> list = new ArrayList<>();
        for (String v : values) {
            list.add(Long.valueOf(v));
        }
        return list;
    }

    /** An error answer in the form {"errors":[{"code":..,"message":..}]}. */
    private static final class Fail extends RuntimeException {
        final int status;
        final String code;

        Fail(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private static final class Account {
        final Map<String, Object> seed;
        final String username;
        final String password;
        final boolean locked;
        final int jokerCards;
        final BigDecimal commission;
        final BigDecimal mandatory;
        BigDecimal gaming;
        final List<Order> orders = new ArrayList<>();
        final List<Order> placements = new ArrayList<>();
        final Map<Long, Map<String, Object>> alarms = new LinkedHashMap<>();
        final Map<Long, Map<String, Object>> reminders = new LinkedHashMap<>();

        Account(Map<String, Object> seed) {
            this.seed = seed;
            username = (String) seed.get("username");
            password = (String) seed.get("password");
            locked = Boolean.TRUE.equals(seed.get("locked"));
            jokerCards = num(seed.get("jokerCards")).intValue();
            Map<String, Object> balances = map(seed.get("balances"));
            commission = money(num(balances.get("commission")));
            mandatory = money(num(balances.get("mandatory")));
            gaming = money(num(balances.get("gaming")));
        }

        long nuggets() {
            long n = 0;
            for (Order o : orders) {
                n += o.buy() ? o.quantity : -o.quantity;
            }
            return n;
        }
    }

    /** A placement (date = expiry) or an executed order (date = entry). */
    private final class Order {
        final long id = nextId++;
        final String type;
        final BigDecimal price;
        final long quantity;
        long date;

        Order(String type, BigDecimal price, long quantity, long date) {
            this.type = type;
            this.price = price;
            this.quantity = quantity;
            this.date = date;
        }

        boolean buy() {
            return type.equals("buy");
        }

        BigDecimal net() {
            return money(price.multiply(BigDecimal.valueOf(quantity)));
        }

        BigDecimal brokerage() {
            return money(net().multiply(fee));
        }

        /** What a buy costs (net plus brokerage) or a sell brings (net less brokerage). */
        BigDecimal total() {
            return buy() ? net().add(brokerage()) : net().subtract(brokerage());
        }

        Map<String, Object> json(String dateKey) {
            return obj("id", id, dateKey, date, "type", type, "price", price, "quantity", quantity,
                    "brokerage", brokerage(), "net", net(), "total", total());
        }
    }
}
