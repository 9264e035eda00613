/*
 * Builds the HTTP requests for every backend endpoint the app calls, hands each one to the shared
 * ApiClient, and returns the ApiCall that ApiClient gives back. Each public method follows the
 * same path: getUrlBuilder supplies the base URL, a versioned path and query parameters are added,
 * an optional org.json body is built, an Authorization header is chosen, the request is tagged
 * with a name, and ApiClient.getInstance().execute runs it with a JsonParser result parser or null
 * and the caller's callback. User-level calls send a bearer token read from the AppStore
 * singleton's current user. Client-level calls send a basic authorization string from an
 * Installation or the stored settings, and public market-data reads send no header at all. The two
 * private static helpers at the end assemble the reminder and client-description bodies.
 */
package com.gallelix.nuggetgameandroid.rest;

import android.os.Build;

import api.ApiCall;
import api.ApiClient;
import api.ApiCallback;
import app.model.AccountInfo;
import app.model.Candle;
import app.model.CommissionStatus;
import app.model.LabeledCount;
import app.model.LevelBook;
import app.model.Market;
import app.model.OrderSummary;
import app.model.PriceBook;
import app.model.PriceRange;
import app.model.PriceSnapshot;
import app.model.Quote;
import app.model.Record;
import app.model.Schedule;
import app.model.Stamp;
import app.model.TransactionFilter;
import app.model.TransactionList;
import app.model.User;
import app.model.Wager;
import app.model.client.Credentials;
import app.model.client.Installation;
import app.actions.AppStore;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Holds no instance fields, so any instance builds exactly the same requests.
 */
public class LopocaAPI
{
    public static final String API_VERSION_1 = "v1/";

    /**
     * Used only for client registration, lookup and update, the version check and news; all other
     * endpoints sit under the v1 prefix.
     */
    public static final String API_VERSION_2 = "v2/";

    /**
     * Host names for the deployment environments; domain picks the live host, which is also the
     * host in the default URL that getUrlBuilder falls back to.
     */
    public static final String STAGING_DOMAIN = "cms.backend-staging.example";

    public static final String TEST_DOMAIN = "cms-test.backend-staging.example";

    public static final String LIVE_DOMAIN = "api.backend.example";

    public static final String domain = LIVE_DOMAIN;

    /**
     * Error code strings, one constant per code, each spelled exactly as its constant name without
     * the ERROR_ prefix.
     */
    public static final String ERROR_UNAUTHORIZED = "UNAUTHORIZED";
    public static final String ERROR_ACCOUNT_LOCKED = "ACCOUNT_LOCKED";
    public static final String ERROR_DEVICE_BLOCKED = "DEVICE_BLOCKED";
    public static final String ERROR_MAINTENANCE_MODE = "MAINTENANCE_MODE";
    public static final String ERROR_EMAIL_ACTIVATION_REQUIRED = "EMAIL_ACTIVATION_REQUIRED";
    public static final String ERROR_APP_VERSION_IS_OBSOLETE = "APP_VERSION_IS_OBSOLETE";
    public static final String ERROR_API_VERSION_IS_OBSOLETE = "API_VERSION_IS_OBSOLETE";
    public static final String ERROR_TOKEN_NOT_FOUND = "TOKEN_NOT_FOUND";

    /**
     * Header name used by the bearer-authorized calls; some basic-authorization calls spell the
     * same name as a literal string, which has the same value.
     */
    public static final String HEADER_AUTHORIZATION = "Authorization";

    /**
     * One JSON content type with a UTF-8 charset, shared by every request body this class creates.
     */
    private static final MediaType mediaType = MediaType.Companion.parse("application/json; charset=utf-8");

    /**
     * Reads the token from the current AppStore user each time it is called, so the header carries
     * the token as it was when the request was built, not when it is sent. A request built before
     * a login keeps the old token.
     */
    public static String getBearerAuthorization()
    {
        return "Bearer " +  AppStore.INSTANCE.getUser().getToken();
    }

    /**
     * Creates a price alarm with a POST to the singular alarm path; a null parser is passed, so
     * the response is not turned into a typed result here.
     */
    public ApiCall addAlarm(Wager alarm, ApiCallback callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments( API_VERSION_1 + "nugget/user/alarm");
        HttpUrl url = uriBuilder.build();

        JSONObject payload = new JSONObject();
        try
        {
            // Field mapping: label goes out as condition, amount as a double price, and the
            // enabled flag as recurring; updateAlarm sends active separately under the name
            // enabled.
            payload.put("condition", alarm.label);
            // org.json rejects non-finite doubles, so an amount beyond the double range becomes
            // Infinity and put throws. The exception is only printed, and the body then goes out
            // without price and recurring.
            payload.put("price" , alarm.amount.doubleValue());
            payload.put("recurring", alarm.enabled);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(mediaType, payload.toString());
        Request.Builder builder = new Request.Builder();
        builder.post(body);
        builder.url(url);
        builder.header(HEADER_AUTHORIZATION, getBearerAuthorization());
        // tag attaches the name to the request, where it can be read back with Request.tag(); each
        // method uses its own string.
        builder.tag("addAlarm");

        Request request = builder.build();

        // The boolean is true here and in most methods; only getNewestAppVersion, postLogin and
        // updateClient pass false. Deletes, trades, alarm and reminder writes, getClient and
        // updateClient pass a null parser and return a raw ApiCall.
        return ApiClient.getInstance().execute(request, true, null, callback);
    }

    /**
     * The body comes entirely from createReminderPayload; unlike updateReminder, no enabled field
     * is added.
     */
    public ApiCall<Schedule> addReminder(Schedule reminder, ApiCallback callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments( API_VERSION_1 + "nugget/user/buy-reminder");
        HttpUrl url = uriBuilder.build();

        JSONObject payload = null;
        try
        {
            payload = createReminderPayload(reminder);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(mediaType, payload.toString());
        Request.Builder builder = new Request.Builder();
        builder.post(body);
        builder.url(url);
        builder.header(HEADER_AUTHORIZATION, getBearerAuthorization());
        builder.tag("addReminder");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, null, callback);
    }

    public ApiCall buyNuggets(BigDecimal amount, BigDecimal price, ApiCallback callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_1 + "nugget/user/buy");
        HttpUrl url = uriBuilder.build();

        JSONObject payload = new JSONObject();
        try
        {
            // longValue drops any fraction, so an amount of 2.7 is sent as quantity 2, while price
            // keeps its fraction as a double.
            payload.put("quantity", amount.longValue());
            payload.put("price", price.doubleValue());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(mediaType, payload.toString());
        Request.Builder builder = new Request.Builder();
        builder.post(body);
        builder.url(url);
        builder.header(HEADER_AUTHORIZATION, getBearerAuthorization());
        builder.tag("buyNuggets");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, null, callback);
    }

    /**
     * Deletes one alarm through the plural alarms path and passes its id as a query parameter,
     * whereas updateAlarm puts the id in the path.
     */
    public ApiCall deleteAlarm(Wager alarm, ApiCallback callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_1 + "nugget/user/alarms");
        uriBuilder.addQueryParameter("id", String.valueOf(alarm.id));
        HttpUrl url = uriBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.delete();
        builder.url(url);
        builder.header(HEADER_AUTHORIZATION, getBearerAuthorization());
        builder.tag("deleteAlarm");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, null, callback);
    }

    public ApiCall deleteAlarms(List<Wager> alarms, ApiCallback callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_1 + "nugget/user/alarms");

        // Each alarm adds another id parameter, so ids 4 and 9 give ?id=4&id=9; an empty list
        // sends the DELETE with no id parameter at all.
        for (Wager alarm : alarms)
        {
            uriBuilder.addQueryParameter("id", String.valueOf(alarm.id));
        }
        HttpUrl url = uriBuilder.build();
        Request.Builder builder = new Request.Builder();
        builder.delete();
        builder.url(url);
        builder.header(HEADER_AUTHORIZATION, getBearerAuthorization());
        builder.tag("deleteAlarms");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, null, callback);
    }

    public ApiCall deletePlacement(long id, ApiCallback callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        // The id is appended to the path text, and addPathSegments makes it a segment of its own:
        // id 12 gives .../user/placements/12.
        uriBuilder.addPathSegments(API_VERSION_1 + "nugget/user/placements/" + id);
        HttpUrl url = uriBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.delete();
        builder.url(url);
        builder.header(HEADER_AUTHORIZATION, getBearerAuthorization());
        builder.tag("deletePlacement");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, null, callback);
    }

    public ApiCall deleteReminder(Schedule reminder, ApiCallback callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_1 + "nugget/user/buy-reminders");
        // The reminder's timestamp field is the key sent as id, the same value updateReminder puts
        // into its path.
        uriBuilder.addQueryParameter("id", String.valueOf(reminder.timestamp));
        HttpUrl url = uriBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.delete();
        builder.url(url);
        builder.header(HEADER_AUTHORIZATION, getBearerAuthorization());
        builder.tag("deleteReminder");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, null, callback);
    }

    public ApiCall deleteReminders(List<Schedule> reminders, ApiCallback callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_1 + "nugget/user/buy-reminders");

        // Uses the same repeated-parameter scheme as deleteAlarms: one id per reminder, and none
        // for an empty list.
        for (Schedule reminder : reminders)
        {
            uriBuilder.addQueryParameter("id", String.valueOf(reminder.timestamp));
        }
        HttpUrl url = uriBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.delete();
        builder.url(url);
        builder.header(HEADER_AUTHORIZATION, getBearerAuthorization());
        builder.tag("deleteReminders");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, null, callback);
    }

    /**
     * Sends a DELETE to the same token path that postLogin posts to, authorized with the current
     * bearer token.
     */
    public ApiCall deleteToken(ApiCallback callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_1 + "token");
        HttpUrl url = uriBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.delete();
        builder.url(url);
        builder.header(HEADER_AUTHORIZATION, getBearerAuthorization());
        builder.tag("deleteToken");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, null, callback);
    }

    /**
     * Reads the user's account balances; parseAccountsBalance turns the response into a
     * PriceRange.
     */
    public ApiCall<PriceRange> getAccountsBalance(ApiCallback<PriceRange> callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_1 + "user/accounts");
        HttpUrl url = uriBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.header(HEADER_AUTHORIZATION, getBearerAuthorization());
        builder.tag("getAccountsBalance");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, JsonParser.parseAccountsBalance(), callback);
    }

    public ApiCall<List<Wager>> getAlarms(ApiCallback<List<Wager>> callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_1 + "nugget/user/alarms");
        // Asks the server to order alarms by conditionPrice, highest first; these query names are
        // capitalised, unlike the lowercase ones in getTransactions.
        uriBuilder.addQueryParameter("SortBy", "conditionPrice");
        uriBuilder.addQueryParameter("SortDesc", "true");
        HttpUrl url = uriBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.header(HEADER_AUTHORIZATION, getBearerAuthorization());
        builder.tag("getAlarms");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, JsonParser.parseAlarms(), callback);
    }

    /**
     * Sent with no Authorization header, like the chart, commission period, current price, recent
     * orders and ticker reads; parseBigDecimal reads the percentageFee field.
     */
    public ApiCall<BigDecimal> getBrokeragePercentageFee(ApiCallback<BigDecimal> callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_1 + "nugget/brokerage-percentage-fee");
        HttpUrl url = uriBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.tag("getBrokeragePercentageFee");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, JsonParser.parseBigDecimal("percentageFee"), callback);
    }

    public ApiCall<PriceBook> getChart(ApiCallback<PriceBook> callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_1 + "nugget/chart");
        HttpUrl url = uriBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.tag("getChart");

        Request request = builder.build();

        // The parser gets the same bounds as the query, here both null; the overloads below pass
        // start alone or both start and end.
        return ApiClient.getInstance().execute(request, true, JsonParser.parseChart(null, null), callback);
    }

    public ApiCall<PriceBook> getChart(long timestampStart, ApiCallback<PriceBook> callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_1 + "nugget/chart");
        // start is sent as the decimal string of the long value, e.g. 1500 becomes start=1500.
        uriBuilder.addQueryParameter("start", String.valueOf(timestampStart));
        HttpUrl url = uriBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.tag("getChart");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, JsonParser.parseChart(timestampStart, null), callback);
    }

    public ApiCall<PriceBook> getChart(long timestampStart,  long timestampEnd, ApiCallback<PriceBook> callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_1 + "nugget/chart");
        uriBuilder.addQueryParameter("start", String.valueOf(timestampStart));
        uriBuilder.addQueryParameter("end", String.valueOf(timestampEnd));
        HttpUrl url = uriBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.tag("getChart");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, JsonParser.parseChart(timestampStart, timestampEnd), callback);
    }

    /**
     * Looks up the registered client by installation id, authorized with the installation's basic
     * credentials rather than a user token.
     */
    public ApiCall getClient(Installation installation, ApiCallback callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_2 + "client" + "/" + installation.getId());
        HttpUrl url = uriBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.header("Authorization", installation.getBasicAuthorization());
        builder.tag("getClient");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, null, callback);
    }

    public ApiCall<Stamp> getCommissionNext(ApiCallback<Stamp> callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        // The three strings join into commission/period/next, giving three segments under v1.
        uriBuilder.addPathSegments(API_VERSION_1 + "commission" + "/period" + "/next");
        HttpUrl url = uriBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.tag("getCommissionNext");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, JsonParser.parseCommissionNext(), callback);
    }

    /**
     * Asks the Navigation endpoint for the pay-in address; parseString takes the url field from
     * the response. getWithdrawal makes the same call with Type Payout.
     */
    public ApiCall<String> getDepositUrl(ApiCallback<String> callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_1 + "Navigation");
        uriBuilder.addQueryParameter("Type", "Payin");
        HttpUrl url = uriBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.header(HEADER_AUTHORIZATION, getBearerAuthorization());
        builder.tag("getPayInUrl");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, JsonParser.parseString("url"), callback);
    }

    /**
     * Escrow entries come back parsed as a list of PriceSnapshot.
     */
    public ApiCall<List<PriceSnapshot>> getEscrow(ApiCallback<List<PriceSnapshot>> callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_1 + "nugget/user/escrow");
        HttpUrl url = uriBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.header(HEADER_AUTHORIZATION, getBearerAuthorization());
        builder.tag("getEscrow");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, JsonParser.parseEscrow(), callback);
    }

    /**
     * Version check authorized with the installation's basic credentials and run with the false
     * flag, like postLogin and updateClient.
     */
    public ApiCall<AccountInfo> getNewestAppVersion(Installation installation, ApiCallback<AccountInfo> callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_2 + "client/check-version");
        HttpUrl url = uriBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.header("Authorization", installation.getBasicAuthorization());
        builder.tag("getNewestAppVersion");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, false, JsonParser.parseNewestAppVersion(), callback);
    }

    /**
     * Always asks for the first page of ten active news items in the android category, newest
     * activeFrom first. Its basic authorization comes from the stored settings instead of an
     * Installation argument.
     */
    public ApiCall<List<Record>> getNewsActive(ApiCallback<List<Record>> callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_2 + "news" +"/active");
        uriBuilder.addQueryParameter("categories", "android");
        uriBuilder.addQueryParameter("limit", "10");
        uriBuilder.addQueryParameter("offset", "0");
        uriBuilder.addQueryParameter("sortBy", "activeFrom");
        uriBuilder.addQueryParameter("sortDesc", "true");
        HttpUrl url = uriBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.header("Authorization", AppStore.INSTANCE.getSettings().getBasicAuthorization());
        builder.tag("getNewsActive");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, JsonParser.parseNews(), callback);
    }

    /**
     * Public current-price read with no header, parsed into a Quote.
     */
    public ApiCall<Quote> getNuggetPrice(ApiCallback<Quote> callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_1 + "nugget/current-price");
        HttpUrl url = uriBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.tag("getNuggetPrice");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, JsonParser.parseNugget(), callback);
    }

    /**
     * Lists the user's placements as Candle values; deletePlacement removes one of them by id.
     */
    public ApiCall<List<Candle>> getPlacements(ApiCallback<List<Candle>> callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_1 + "nugget/user/placements");
        HttpUrl url = uriBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.header(HEADER_AUTHORIZATION, getBearerAuthorization());
        builder.tag("getPlacements");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, JsonParser.parsePlacements(), callback);
    }

    /**
     * Reads the user's portfolio, parsed into a Market.
     */
    public ApiCall<Market> getPortfolio(ApiCallback<Market> callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_1 + "nugget/user/portfolio");
        HttpUrl url = uriBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.header(HEADER_AUTHORIZATION, getBearerAuthorization());
        builder.tag("getPortfolio");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, JsonParser.parsePortfolio(), callback);
    }

    /**
     * Reads the user's qualification status, parsed into a CommissionStatus.
     */
    public ApiCall<CommissionStatus> getQualification(ApiCallback<CommissionStatus> callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_1 + "user/qualification/status");
        HttpUrl url = uriBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.header(HEADER_AUTHORIZATION, getBearerAuthorization());
        builder.tag("getQualification");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, JsonParser.parseQualification(), callback);
    }

    public ApiCall<LabeledCount> getRankEstimate(BigDecimal price, ApiCallback<LabeledCount> callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_1 + "nugget/user/rank-estimate");
        // toPlainString avoids exponent notation, so a BigDecimal of 1E+3 is sent as 1000; the
        // value goes out under the name quantity.
        uriBuilder.addQueryParameter("quantity", price.toPlainString());
        HttpUrl url = uriBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.header(HEADER_AUTHORIZATION, getBearerAuthorization());
        builder.tag("getRankEstimate");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, JsonParser.parseRankEstimate(), callback);
    }

    /**
     * Public read of recent orders with no header, parsed into a LevelBook.
     */
    public ApiCall<LevelBook> getRecentOrders(ApiCallback<LevelBook> callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_1 + "nugget/recent-orders");
        HttpUrl url = uriBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.tag("getRecentOrders");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, JsonParser.parseRecentOrders(), callback);
    }

    public ApiCall<List<Schedule>> getReminders(ApiCallback<List<Schedule>>  callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_1 + "nugget/user/buy-reminders");
        // Reminders come back ordered by price, highest first.
        uriBuilder.addQueryParameter("SortBy", "price");
        uriBuilder.addQueryParameter("SortDesc", "true");
        HttpUrl url = uriBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.header(HEADER_AUTHORIZATION, getBearerAuthorization());
        builder.tag("getReminders");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, JsonParser.parseReminders(), callback);
    }

    /**
     * Public ticker read with no header, parsed into an OrderSummary.
     */
    public ApiCall<OrderSummary> getTicker(ApiCallback<OrderSummary> callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_1 + "nugget/ticker");
        HttpUrl url = uriBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.tag("getTicker");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, JsonParser.parseTicker(), callback);
    }

    /**
     * from becomes the offset and limit the page size. For example, from 20 with limit 20 asks for
     * the second page of 20. sortField, sortOrder and side must be non-null, because a switch on a
     * null enum throws. A value not listed in a switch leaves its parameter null.
     */
    public ApiCall<TransactionList> getTransactions(int from, int limit, TransactionFilter filter, ApiCallback<TransactionList> callback)
    {
        String sortBy = null;
        // Each constant maps to the server's field name; for example, sortField DATE sends
        // sortby=entryDate.
        switch (filter.sortField)
        {
            case DATE:
                sortBy = "entryDate";
                break;
            case PRICE:
                sortBy = "price";
                break;
            case QUANTITY:
                sortBy = "quantity";
                break;
            case NET:
                sortBy = "net";
                break;
        }

        String sortDesc = null;
        // DESCENDING becomes sortdesc=true and ASCENDING becomes sortdesc=false.
        switch (filter.sortOrder)
        {
            case ASCENDING:
                sortDesc = "false";
                break;
            case DESCENDING:
                sortDesc = "true";
                break;
        }

        String include = null;
        switch (filter.side)
        {
            case BUY:
                include = "buy";
                break;
            case SELL:
                include = "sell";
                break;
            case BUY_SELL:
                // BUY_SELL asks for both sides in one comma-separated value, buy,sell.
                include = "buy,sell";
                break;
        }

        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_1 + "nugget/user/orders");
        // A null value, left by an enum constant that no case lists, makes OkHttp add the
        // parameter name with no value.
        uriBuilder.addQueryParameter("include", include);
        uriBuilder.addQueryParameter("sortby", sortBy);
        uriBuilder.addQueryParameter("sortdesc", sortDesc);
        uriBuilder.addQueryParameter("limit", String.valueOf(limit));
        uriBuilder.addQueryParameter("offset", String.valueOf(from));

        // The date range is sent in both spellings; an open end of the range gets a default value
        if (filter.minId != null)
        {
            uriBuilder.addQueryParameter("datefrom", String.valueOf(filter.minId));
        }
        if (filter.maxId != null)
        {
            uriBuilder.addQueryParameter("dateto", String.valueOf(filter.maxId));
        }
        // Defaults apply only when exactly one bound is given; with both bounds set only the
        // lowercase pair is sent, and with neither no date parameter is sent. Example: minId null
        // and maxId 500 give dateto=500 plus dateFrom with the fixed start value.
        if (filter.minId == null && filter.maxId != null)
        {
            uriBuilder.addQueryParameter("dateFrom", "1262300400000");
        }
        else if (filter.minId != null && filter.maxId == null)
        {
            // The upper default is the device clock at build time, so minId 500 alone gives
            // datefrom=500 and dateTo set to the current epoch milliseconds.
            uriBuilder.addQueryParameter("dateTo", String.valueOf(System.currentTimeMillis()));
        }

        if (filter.minAmount != null)
        {
            // Each price bound is sent only when set, and toPlainString keeps it free of exponent
            // notation.
            uriBuilder.addQueryParameter("priceFrom", filter.minAmount.toPlainString());
        }
        if (filter.maxAmount != null)
        {
            uriBuilder.addQueryParameter("priceTo", filter.maxAmount.toPlainString());
        }

        HttpUrl url = uriBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.header(HEADER_AUTHORIZATION, getBearerAuthorization());
        builder.tag("getTransactions");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, JsonParser.parseTransactions(), callback);
    }

    /**
     * Reads the logged-in user's details, parsed into a User.
     */
    public ApiCall<User> getUserDetails(ApiCallback<User> callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_1 + "user/details");
        HttpUrl url = uriBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.header(HEADER_AUTHORIZATION, getBearerAuthorization());
        builder.tag("getUserDetails");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, JsonParser.parseUserDetails(), callback);
    }

    /**
     * Same Navigation call as getDepositUrl but with Type Payout, returning the payout address
     * from the url field.
     */
    public ApiCall<String> getWithdrawal(ApiCallback<String> callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_1 + "Navigation");
        uriBuilder.addQueryParameter("Type", "Payout");
        HttpUrl url = uriBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.header(HEADER_AUTHORIZATION, getBearerAuthorization());
        builder.tag("getWithdrawalUrl");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, JsonParser.parseString("url"), callback);
    }

    /**
     * Exchanges username and password for a token. The installation id goes into the body as
     * clientId and the installation's basic credentials go into the header, because no bearer
     * token exists yet. parseToken gives the token string to the callback.
     */
    public ApiCall<String> postLogin(Installation installation, String username, String password,  ApiCallback<String> callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_1 + "token");
        HttpUrl url = uriBuilder.build();

        JSONObject payload = new JSONObject();
        try
        {
            payload.put("clientId", installation.getId());
            payload.put("username", username);
            payload.put("password", password);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(mediaType, payload.toString());

        Request.Builder builder = new Request.Builder();
        builder.post(body);
        builder.header(HEADER_AUTHORIZATION, installation.getBasicAuthorization());
        builder.url(url);
        builder.tag("postLogin");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, false, JsonParser.parseToken(), callback);
    }

    public ApiCall<Credentials> registerClient(ApiCallback<Credentials> callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_2 + "client" + "/register");
        HttpUrl url = uriBuilder.build();

        // The secret is generated on the device and never sent; it goes only to
        // parseRegisterClient, which builds the Credentials result. Each call makes a fresh random
        // value.
        String secret = UUID.randomUUID().toString();

        // The body is only the device and app description from getClientObject, and this request
        // carries no Authorization header.
        JSONObject payload = getClientObject();

        RequestBody body = RequestBody.create(mediaType, payload.toString());

        Request.Builder builder = new Request.Builder();
        builder.post(body);
        builder.url(url);
        builder.tag("registerClient");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, JsonParser.parseRegisterClient(secret), callback);
    }

    public ApiCall sellNuggets(BigDecimal amount, BigDecimal price, ApiCallback callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_1 + "nugget/user/sell");
        HttpUrl url = uriBuilder.build();

        JSONObject payload = new JSONObject();
        try
        {
            // Same truncation as buyNuggets: an amount of 5.9 is sent as quantity 5.
            payload.put("quantity", amount.longValue());
            payload.put("price", price.doubleValue());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(mediaType, payload.toString());
        Request.Builder builder = new Request.Builder();
        builder.post(body);
        builder.url(url);
        builder.header(HEADER_AUTHORIZATION, getBearerAuthorization());
        builder.tag("sellNuggets");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, null, callback);
    }

    /**
     * Updates with a PUT to the singular alarm path with the id in the path; enabled comes from
     * active and recurring comes from enabled.
     */
    public ApiCall updateAlarm(Wager alarm, ApiCallback callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        uriBuilder.addPathSegments(API_VERSION_1 + "nugget/user/alarm/" + alarm.id);
        HttpUrl url = uriBuilder.build();

        JSONObject payload = new JSONObject();
        try
        {
            payload.put("condition", alarm.label);
            payload.put("price" , alarm.amount.doubleValue());
            payload.put("enabled", alarm.active);
            payload.put("recurring", alarm.enabled);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(mediaType, payload.toString());

        Request.Builder builder = new Request.Builder();
        builder.put(body);
        builder.url(url);
        builder.header(HEADER_AUTHORIZATION, getBearerAuthorization());
        builder.tag("updateAlarm");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, null, callback);
    }

    public ApiCall updateClient(Installation installation, String notificationsToken, ApiCallback callback)
    {
        // getClientObject returns a new object on each call, so adding the token here does not
        // affect the body that registerClient sends.
        JSONObject payload = getClientObject();
        try
        {
            payload.put("notificationsToken", notificationsToken);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        HttpUrl.Builder uriBuilder = getUrlBuilder();
        // The same client path that getClient reads, now written with a PUT and the installation's
        // basic credentials.
        uriBuilder.addPathSegments(API_VERSION_2 + "client" + "/" + installation.getId());
        HttpUrl url = uriBuilder.build();

        RequestBody body = RequestBody.create(mediaType, payload.toString());

        Request.Builder builder = new Request.Builder();
        builder.put(body);
        builder.url(url);
        builder.header(HEADER_AUTHORIZATION, installation.getBasicAuthorization());
        builder.tag("updateClient");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, false, null, callback);
    }

    public ApiCall updateReminder(Schedule reminder, ApiCallback callback)
    {
        HttpUrl.Builder uriBuilder = getUrlBuilder();
        // The timestamp field is used as the reminder's key in the path, matching the id that
        // deleteReminder sends.
        uriBuilder.addPathSegments(API_VERSION_1 + "nugget/user/buy-reminder/" + reminder.timestamp);
        HttpUrl url = uriBuilder.build();

        JSONObject payload = null;
        try
        {
            payload = createReminderPayload(reminder);
            // Added after the helper's output, so updates carry the enabled flag while addReminder
            // bodies do not.
            payload.put("enabled", reminder.enabled);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(mediaType, payload.toString());

        Request.Builder builder = new Request.Builder();
        builder.put(body);
        builder.url(url);
        builder.header(HEADER_AUTHORIZATION, getBearerAuthorization());
        builder.tag("updateReminder");

        Request request = builder.build();

        return ApiClient.getInstance().execute(request, true, null, callback);
    }

    /**
     * Every request goes over https to this single host, unless the system property backend.url
     * names another base URL (scheme, host, port). addPathSegments splits on "/", so
     * "v1/" + "nugget/user/alarm" becomes the segments v1, nugget, user, alarm. This is why both
     * API_VERSION constants end in a slash.
     */
    public HttpUrl.Builder getUrlBuilder()
    {
        // HttpUrl.get throws IllegalArgumentException when the property holds something that is
        // not an http or https URL. A fresh builder on each call keeps one method's path and query
        // from leaking into another request.
        return HttpUrl.get(System.getProperty("backend.url", "https://api.backend.example/")).newBuilder();
    }

    /**
     * Turns a Schedule into the reminder body shared by addReminder and updateReminder: an
     * optional price or quantity, intervalType, then either recurTime or a cron expression with a
     * JSON description, and always startDate.
     */
    private static JSONObject createReminderPayload(Schedule reminder) throws JSONException
    {
        JSONObject payload = new JSONObject();

        // Price takes precedence: with both minValue and maxValue set only price is sent, and with
        // neither set the body carries no amount.
        if (reminder.minValue != null)
        {
            payload.put("price", reminder.minValue.doubleValue());
        }
        else if (reminder.maxValue != null)
        {
            payload.put("quantity", reminder.maxValue.doubleValue());
        }

        // frequency must be non-null, since a switch on a null enum throws NullPointerException.
        switch (reminder.frequency)
        {
            case ONCE:
                payload.put("intervalType",   "Once");
                break;

            case DAILY:
                payload.put("intervalType",   "Daily");
                break;

            case WEEKLY:
                payload.put("intervalType",   "Weekly");
                break;

            case MONTHLY:
                payload.put("intervalType",   "Monthly");
                break;

            case BONUS_PAYMENT:
                payload.put("intervalType",   "BonusPayment");
                break;
        }

        if (reminder.frequency == Schedule.Frequency.BONUS_PAYMENT)
        {
            // recurTime is today's date in UTC at the reminder's hour and minute with zero
            // seconds: hour 9, minute 30 gives today's 09:30:00.000 UTC in epoch milliseconds.
            // Bonus reminders send no cron fields.
            Calendar recurTime = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            recurTime.set(Calendar.HOUR_OF_DAY, reminder.hour);
            recurTime.set(Calendar.MINUTE, reminder.minute);
            recurTime.set(Calendar.SECOND, 0);
            recurTime.set(Calendar.MILLISECOND, 0);
            payload.put("recurTime", recurTime.getTimeInMillis());
        }
        else
        {
            // Cron fields: second minute hour day-of-month month day-of-week year
            StringBuilder expressionBuilder = new StringBuilder()
                    .append("0 ")
                    .append(String.valueOf(reminder.minute)).append(" ")
                    .append(String.valueOf(reminder.hour)).append(" ");

            String dayOfMonth = null;
            String month = null;
            String dayOfWeek = null;
            String year = null;
            switch (reminder.frequency)
            {
                case ONCE:
                    dayOfMonth = String.valueOf(reminder.startDay);
                    // Calendar months run 0 to 11 and cron months run 1 to 12, hence the +1:
                    // startMonth 0 becomes month 1. The ? in day-of-week leaves the day-of-month
                    // field in charge.
                    month = String.valueOf(reminder.startMonth + 1);
                    dayOfWeek = "?";
                    year = String.valueOf(reminder.startYear);
                    break;

                case DAILY:
                    dayOfMonth = new StringBuilder().append("*/").append(String.valueOf(reminder.interval)).toString();
                    month = "*";
                    dayOfWeek = "?";
                    year = "*";
                    break;

                case WEEKLY:
                    StringBuilder builder = new StringBuilder();
                    // Each day becomes NAME/interval followed by a comma: days 1 and 3 with
                    // interval 2 build MON/2,WED/2, and the full expression reads 0 30 9 ? *
                    // MON/2,WED/2 *. A value outside 1 to 7 adds only the interval.
                    for (int day : reminder.daysOfWeek)
                    {
                        // Days are numbered 1 = Monday to 7 = Sunday
                        switch (day)
                        {
                            case 1:
                                builder.append("MON").append("/");
                                break;

                            case 2:
                                builder.append("TUE").append("/");
                                break;

                            case 3:
                                builder.append("WED").append("/");
                                break;

                            case 4:
                                builder.append("THU").append("/");
                                break;

                            case 5:
                                builder.append("FRI").append("/");
                                break;

                            case 6:
                                builder.append("SAT").append("/");
                                break;

                            case 7:
                                builder.append("SUN").append("/");
                                break;
                        }

                        builder.append(String.valueOf(reminder.interval));
                        builder.append(",");
                    }
                    // Drops the last comma; this needs at least one day, because an empty list
                    // would call setLength(-1), which throws.
                    builder.setLength(builder.length() - 1);
                    dayOfMonth = "?";
                    month = "*";
                    dayOfWeek = builder.toString();
                    year = "*";
                    break;

                case MONTHLY:
                    month = new StringBuilder().append("*/").append(String.valueOf(reminder.interval)).toString();

                    builder = new StringBuilder();
                    for (int day : reminder.daysOfWeek)
                    {
                        // 32 stands for the last day of the month
                        if (day == 32)
                        {
                            builder.append("L").append(",");
                        }
                        else
                        {
                            builder.append(String.valueOf(day)).append(",");
                        }
                    }
                    // Same trim as in the weekly case, so at least one day is needed here too.
                    builder.setLength(builder.length() - 1);

                    dayOfMonth = builder.toString();
                    dayOfWeek = "?";
                    year = "*";
                    break;

                case BONUS_PAYMENT:
                    break;
            }

            expressionBuilder.append(dayOfMonth).append(" ");
            expressionBuilder.append(month).append(" ");
            expressionBuilder.append(dayOfWeek).append(" ");
            expressionBuilder.append(year);
            payload.put("cronExpression", expressionBuilder.toString());

            // A JSON record of the raw inputs, sent as a string inside the payload; its month is
            // the zero-based startMonth, unlike the month in the cron expression.
            JSONObject cronDescription = new JSONObject();
            try
            {
                cronDescription.put("frequency", reminder.frequency.name());
                cronDescription.put("hour", reminder.hour);
                cronDescription.put("minute", reminder.minute);
                cronDescription.put("year", reminder.startYear);
                cronDescription.put("month", reminder.startMonth);
                cronDescription.put("day", reminder.startDay);
                cronDescription.put("interval", reminder.interval);

                StringBuilder builder = new StringBuilder();
                for (int day : reminder.daysOfWeek)
                {
                    // Days are joined with a comma and a space, so 1 and 3 become "1, 3"; the
                    // length check leaves an empty list as an empty string instead of trimming
                    // past the start.
                    builder.append(String.valueOf(day)).append(", ");
                }
                if (builder.length() > 2)
                {
                    builder.setLength(builder.length() - 2);
                }
                cronDescription.put("days", builder.toString());
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }

            payload.put("cronDescription", cronDescription.toString());
        }

        // startDate uses the device's default time zone, whereas recurTime uses UTC. The
        // six-argument set keeps the milliseconds from getInstance, hence the explicit zeroing.
        Calendar startDate = Calendar.getInstance();
        startDate.set(reminder.startYear, reminder.startMonth, reminder.startDay, reminder.hour, reminder.minute, 0);
        startDate.set(Calendar.MILLISECOND, 0);
        payload.put("startDate", startDate.getTimeInMillis());

        return payload;
    }

    /**
     * Describes the device and the app: the model and brand, the Android release, and fixed name,
     * type and version strings. registerClient sends it as it is, and updateClient adds a
     * notifications token to it.
     */
    private static JSONObject getClientObject()
    {
        JSONObject client = new JSONObject();
        try
        {
            JSONObject device = new JSONObject();
            device.put("name", Build.MODEL);
            device.put("brand", Build.BRAND);
            client.put("device", device);

            JSONObject operatingSystem = new JSONObject();
            operatingSystem.put("name", "Android");
            operatingSystem.put("version", Build.VERSION.RELEASE);
            client.put("operatingSystem", operatingSystem);
            client.put("name", "Nuggetgame");
            client.put("type", "MobileApp");
            client.put("version", "1.6.1");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return client;
    }
}
