package app.game.listeners;

import app.model.AccountInfo;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.main.SettingsActivity;

import common.util.ViewUtils;
import androidx.lifecycle.Observer;

/**
 * The newest version asked for from the settings: offers the update when one is required, else
 * tells the user the app is up to date.
 */
public final class UpdateCheckObserver implements Observer {
    public final SettingsActivity activity;

    public UpdateCheckObserver(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onChanged(Object t) {
        if (!ViewUtils.showUpdateDialog(this.activity, (AccountInfo) t)) {
            ViewUtils.showInfoDialog(this.activity, this.activity.getString(R.string.app_up_to_date));
        }
    }
}
