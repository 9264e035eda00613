/*
 * A stateless singleton that saves an item's selected flag as the show-portfolio setting when the
 * item is long-clicked.
 */
package app.game.listeners;

import android.preference.PreferenceManager;
import android.view.View;

import app.adapter.model.ListItem;
import app.actions.AppStore;
import app.ui.common.listener.ItemLongClickListener;

import com.gallelix.nuggetgameandroid.main.NuggetGameApplication;

public final class PortfolioVisibilityListener implements ItemLongClickListener {
    public static final PortfolioVisibilityListener INSTANCE = new PortfolioVisibilityListener();

    @Override
    public final void onItemLongClick(View view, Object object, int n) {
        ListItem item = (ListItem) object;
        AppStore store = AppStore.INSTANCE;
        boolean checked = item.selected;
        // apply writes the preference asynchronously. The AppStore cache gets the same value under
        // its own key, so readers of the cache see it at once.
        PreferenceManager.getDefaultSharedPreferences(NuggetGameApplication.instance).edit()
                .putBoolean("show_portfolio", checked).apply();
        store.cache.put("show_portfolio_key", checked);
    }
}
