/*
 * Fills the settings activity's list from a User that LiveData emits, then hides the loading
 * animation. Rows that react to taps carry their listener in valuePicker: the shared
 * PortfolioVisibilityListener instance, or a new listener bound to this activity. Only the
 * portfolio and skin rows get an initial selected state, read from AppStore.
 */
package app.game.listeners;

import android.view.View;

import app.actions.AppStore;
import app.adapter.SettingsAdapter;
import app.adapter.model.ListItem;
import app.model.User;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.main.SettingsActivity;

import androidx.lifecycle.Observer;

/**
 * Builds the settings list once the user details are loaded: the account, then the portfolio
 * toggle, the master skin switch (subscribers only), the update check and the feedback mail.
 */
public final class SettingsListObserver implements Observer {
    public final SettingsActivity activity;

    public SettingsListObserver(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onChanged(Object t) {
        SettingsActivity activity = this.activity;
        User user = (User) t;
        SettingsAdapter adapter = activity.adapter;
        // Clearing first makes each emission rebuild the list from scratch, so a second User does
        // not append duplicate rows.
        adapter.items.clear();
        adapter.items.add(new ListItem(ListItem.ItemType.GROUP_HEADER, activity.getString(R.string.settings_account)));
        adapter.items.add(new ListItem(ListItem.ItemType.TEXT, user.username, user.email, false));
        adapter.items.add(new ListItem(ListItem.ItemType.GROUP_HEADER, activity.getString(R.string.settings_general)));
        ListItem portfolio = new ListItem(ListItem.ItemType.CHECKBOX, activity.getString(R.string.settings_show_portfolio), null, false);
        portfolio.selected = AppStore.INSTANCE.isPortfolioShown();
        portfolio.valuePicker = PortfolioVisibilityListener.INSTANCE;
        adapter.items.add(portfolio);
        // Without a subscription the switch row is left out, so the update and feedback rows move
        // up one position, for example from 5 and 6 to 4 and 5.
        if (user.hasAnySubscription()) {
            ListItem skin = new ListItem(ListItem.ItemType.SWITCH, activity.getString(R.string.settings_master_skin), null, false);
            // Boolean.TRUE.equals counts a null stored value as off, where unboxing it would
            // throw.
            skin.selected = Boolean.TRUE.equals(AppStore.INSTANCE.isMasterSkinEnabled());
            skin.valuePicker = new MasterSkinSwitchListener(activity);
            adapter.items.add(skin);
        }
        ListItem update = new ListItem(ListItem.ItemType.TEXT, activity.getString(R.string.settings_check_update), null, true);
        update.valuePicker = new SettingsItemClickListener(activity);
        adapter.items.add(update);
        ListItem feedback = new ListItem(ListItem.ItemType.TEXT, activity.getString(R.string.send_feedback), null, true);
        feedback.valuePicker = new FeedbackEmailListener(activity);
        adapter.items.add(feedback);
        // The adapter is told only once, after all rows are added.
        adapter.notifyDataSetChanged();
        activity.binding.animation.animation.setVisibility(View.GONE);
    }
}
