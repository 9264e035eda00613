/*
 * Holds app-wide state: a shared INSTANCE with a concurrent key-value cache, the cached
 * installation settings and the API client. Each getter checks its cache first and on a miss reads
 * the Realm record with primary key 0 or the default SharedPreferences, then keeps a detached copy
 * or the value. Lookups that find nothing are not cached, so they repeat on the next call. The
 * handlers in this package fill the same cache under the key constants below.
 */
package app.actions;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.model.AccountInfo;
import app.model.client.Installation;
import app.model.client.User;
import app.news.ui.SeenNews;
import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;
import api.LoginResponse;
import api.ResultCallback;

import com.gallelix.nuggetgameandroid.main.NuggetGameApplication;
import com.gallelix.nuggetgameandroid.rest.LopocaAPI;

import io.realm.Realm;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;

public class AppStore {

    /**
     * Readers cast the value stored under each key to the type written for it, so putting another
     * type under a key makes the later cast throw ClassCastException.
     */
    static final String TICKER_KEY = "ticker_key";
    public static final String NUGGET_PRICE_KEY = "nugget_price_key";
    static final String BROKERAGE_KEY = "brokerage_key";
    static final String ACCOUNTS_BALANCE_KEY = "accounts_balance_key";
    static final String USER_KEY = "user_key";
    static final String RECENT_ORDERS_KEY = "recent_orders_key";
    static final String SEEN_NEWS_KEY = "seen_news_key";
    static final String SHOW_PORTFOLIO_KEY = "show_portfolio_key";
    static final String PLACEMENTS_KEY = "placements_key";
    public static final String NUGGET_MASTER_SKIN_ENABLED_KEY = "nugget_master_skin_enabled_key";

    public static final AppStore INSTANCE = new AppStore();

    // cached installation settings
    public Installation cachedSettings;

    public final ConcurrentHashMap<String, Object> cache;
    public final LopocaAPI api;

    public AppStore() {
        this.cache = new ConcurrentHashMap<>();
        this.api = new LopocaAPI();
    }

    public Installation getSettings() {
        if(cachedSettings == null) {
            try (Realm realm = Realm.getDefaultInstance()) {
                Installation settings = realm.where(Installation.class).equalTo("primaryKey", 0).findFirst();
                // copyFromRealm gives an object that stays usable after the try block closes the
                // Realm; when no record exists cachedSettings stays null and every call queries
                // again.
                cachedSettings = settings != null ? realm.copyFromRealm(settings) : settings;
            }
        }
        return cachedSettings;
    }

    public ApiCall<AccountInfo> fetchNewestAppVersion(ResultCallback<AccountInfo> callback) {
        // Settings come from INSTANCE rather than this store, and the anonymous callback casts the
        // result to AccountInfo before passing it on.
        return api.getNewestAppVersion(INSTANCE.getSettings(), new ApiCallback() {
            @Override
            public void onFailure(ApiCall metadata, Response r, LoginResponse reason) {
                callback.onResult(ApiResult.failure(metadata.request, r, reason));
            }

            @Override
            public void onSuccess(ApiCall metadata, Response r, Object result) {
                AccountInfo model = (AccountInfo) result;
                callback.onResult(ApiResult.success(model, metadata.request, r));
            }
        });
    }

    /** returns null when the setting has never been stored */
    public Boolean isMasterSkinEnabled() {
        Boolean isEnabled = (Boolean) cache.get(NUGGET_MASTER_SKIN_ENABLED_KEY);
        if (null == isEnabled) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(NuggetGameApplication.instance);
            // Checking contains first means the true default is never used; an absent key yields
            // null, which is left uncached so preferences are read again next time.
            if (sp.contains(NUGGET_MASTER_SKIN_ENABLED_KEY)) {
                isEnabled = sp.getBoolean(NUGGET_MASTER_SKIN_ENABLED_KEY, true);
                cache.put(NUGGET_MASTER_SKIN_ENABLED_KEY, isEnabled);
            }
        }
        return isEnabled;
    }

    public SeenNews getSeenNews() {
        SeenNews sn = (SeenNews) cache.get(SEEN_NEWS_KEY);
        if (null == sn) {
            try (Realm realm = Realm.getDefaultInstance()) {
                sn = realm.where(SeenNews.class).equalTo("primaryKey", 0).findFirst();
                if (sn != null) {
                    sn = realm.copyFromRealm(sn);
                }
            }
            // Only a found record is cached, since ConcurrentHashMap rejects null values; a
            // missing one leaves the key absent and the next call queries Realm again.
            if (sn != null) {
                cache.put(SEEN_NEWS_KEY, sn);
            }
        }
        return sn;
    }

    public boolean isPortfolioShown() {
        Boolean showPortfolio = (Boolean) cache.get(SHOW_PORTFOLIO_KEY);
        if (showPortfolio == null) {

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(NuggetGameApplication.instance);
            // Reads the preference named show_portfolio, not SHOW_PORTFOLIO_KEY, with true as
            // default; the value is always cached, so later calls skip preferences.
            showPortfolio = sp.getBoolean("show_portfolio", true);
            cache.put(SHOW_PORTFOLIO_KEY, showPortfolio);
        }

        return showPortfolio;
    }

    public void setMasterSkinEnabled(boolean enabled) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(NuggetGameApplication.instance);
        // apply writes to disk asynchronously, while the cache update makes the new value visible
        // to isMasterSkinEnabled at once.
        sp.edit().putBoolean(NUGGET_MASTER_SKIN_ENABLED_KEY, enabled).apply();
        cache.put(NUGGET_MASTER_SKIN_ENABLED_KEY, enabled);
    }

    public User getUser() {
        User user = (User) cache.get(USER_KEY);
        if (user == null) {
            try (Realm realm = Realm.getDefaultInstance()) {
                user = realm.where(User.class).equalTo("primaryKey", 0).findFirst();
                if (user != null) {
                    user = realm.copyFromRealm(user);
                }
            }
            // A user saved by UserSaveHandler is already cached under USER_KEY, so this Realm
            // lookup is skipped after a save in this process.
            if (user != null) {
                cache.put(USER_KEY, user);
            }
        }
        return user;
    }
}
