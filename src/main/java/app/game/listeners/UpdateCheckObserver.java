package app.game.listeners;

import app.model.AccountInfo;

import com.gallelix.nuggetgameandroid.main.SettingsActivity;

import common.util.ViewUtils;
import k.p.q_2;

/** The newest version asked for from the settings: offers the update when one is required. */
public final class UpdateCheckObserver implements q_2 {
    public final SettingsActivity activity;

    public UpdateCheckObserver(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void a(Object t) {
        ViewUtils.showUpdateDialog(this.activity, (AccountInfo) t);
    }
}
