/*
 * Handles a switch row in the settings list through the list's long-click callback: it logs the
 * design event, saves the flag in AppStore, reloads the theme and rebuilds the activity, in that
 * order.
 */
package app.game.listeners;

import android.view.View;

import app.actions.AppStore;
import app.actions.ThemeManager;
import app.actions.ThemeOption;
import app.adapter.model.ListItem;
import app.ui.common.listener.ItemLongClickListener;

import com.gallelix.nuggetgameandroid.main.SettingsActivity;

import common.util.ViewUtils;

/** The master skin switch of the settings: stores the choice and shows the screen in its theme. */
public final class MasterSkinSwitchListener implements ItemLongClickListener {
    public final SettingsActivity activity;

    public MasterSkinSwitchListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onItemLongClick(View view, Object object, int n) {
        // The item's selected flag decides everything below: true logs DARK and stores enabled,
        // false logs BLUE.
        boolean enabled = ((ListItem) object).selected;
        ViewUtils.logDesignEvent(activity, enabled ? ThemeOption.DARK : ThemeOption.BLUE);
        AppStore.INSTANCE.setMasterSkinEnabled(enabled);
        ThemeManager.INSTANCE.loadTheme();
        // recreate() destroys and rebuilds the activity, so its views are inflated again after the
        // theme is reloaded.
        activity.recreate();
    }
}
