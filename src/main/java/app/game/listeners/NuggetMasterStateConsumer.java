/*
 * Reacts to each user update by matching the app skin and the one-time acquired screen to the
 * user's subscription tier, checked in order: master2, then master, then none. A null from
 * isMasterSkinEnabled means no skin choice is stored. In that case a subscriber gets the dark
 * design, the master skin is switched on and NuggetMasterAcquiredActivity is started with true.
 * The shown flag for the master2 screen lives in both the AppStore cache and the default
 * SharedPreferences, with the cache read first and both stores written together.
 */
package app.game.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.actions.AppStore;
import app.actions.ThemeOption;
import app.model.User;
import com.gallelix.nuggetgameandroid.global.NuggetMasterAcquiredActivity;
import com.gallelix.nuggetgameandroid.main.MainActivity;
import com.gallelix.nuggetgameandroid.main.NuggetGameApplication;
import androidx.lifecycle.Observer;
import common.util.ViewUtils;

public final class NuggetMasterStateConsumer implements Observer {
    public final MainActivity activity;

    public NuggetMasterStateConsumer(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object t) {
        MainActivity mainActivity = this.activity;
        User user = (User) t;
        AppStore appStore = AppStore.INSTANCE;
        Boolean isMaster2Enabled = appStore.isMasterSkinEnabled();
        if (user.hasMaster2Subscription()) {
            ViewUtils.logMasterEvent(mainActivity, true);
            Boolean nuggetMasterScreenPreviouslyShown = (Boolean) appStore.cache.get("nugget_master_s2_screen_shown");
            boolean screenShown;
            // Cached value first, then the stored preference (initialised to false when missing)
            if (nuggetMasterScreenPreviouslyShown == null) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(NuggetGameApplication.instance);
                // A missing key is written as false in both stores and treated as not yet shown.
                if (!preferences.contains("nugget_master_s2_screen_shown")) {
                    preferences.edit().putBoolean("nugget_master_s2_screen_shown", false).apply();
                    appStore.cache.put("nugget_master_s2_screen_shown", Boolean.FALSE);
                    screenShown = false;
                } else {
                    nuggetMasterScreenPreviouslyShown = preferences.getBoolean("nugget_master_s2_screen_shown", true);
                    appStore.cache.put("nugget_master_s2_screen_shown", nuggetMasterScreenPreviouslyShown);
                    screenShown = nuggetMasterScreenPreviouslyShown;
                }
            } else {
                screenShown = nuggetMasterScreenPreviouslyShown;
            }
            // The flag is set to true before the screen starts, so the screen appears once unless
            // the preference is cleared.
            if (!screenShown) {
                PreferenceManager.getDefaultSharedPreferences(NuggetGameApplication.instance).edit()
                        .putBoolean("nugget_master_s2_screen_shown", true).apply();
                appStore.cache.put("nugget_master_s2_screen_shown", Boolean.TRUE);
                if (isMaster2Enabled == null) {
                    ViewUtils.logDesignEvent(mainActivity, ThemeOption.DARK);
                    appStore.setMasterSkinEnabled(true);
                    NuggetMasterAcquiredActivity.start(mainActivity, user, true);
                    return;
                }
                // A skin choice already exists, so the screen opens with false and the skin
                // setting is left alone.
                NuggetMasterAcquiredActivity.start(mainActivity, user, false);
            }
        } else if (user.hasMasterSubscription()) {
            ViewUtils.logMasterEvent(mainActivity, true);
            // The plain master tier has no shown flag; its screen opens only while no skin choice
            // is stored.
            if (isMaster2Enabled == null) {
                ViewUtils.logDesignEvent(mainActivity, ThemeOption.DARK);
                appStore.setMasterSkinEnabled(true);
                NuggetMasterAcquiredActivity.start(mainActivity, user, true);
            }
        } else {
            ViewUtils.logMasterEvent(mainActivity, false);
            ViewUtils.logDesignEvent(mainActivity, ThemeOption.BLUE);
            // Without a subscription, a stored skin entry is removed from preferences and cache,
            // and nothing is removed when none is stored.
            if (isMaster2Enabled != null) {
                PreferenceManager.getDefaultSharedPreferences(NuggetGameApplication.instance).edit()
                        .remove("nugget_master_skin_enabled_key").apply();
                appStore.cache.remove("nugget_master_skin_enabled_key");
            }
        }
    }
}
