package app.game.listeners;

import app.model.AccountInfo;

import com.gallelix.nuggetgameandroid.main.MainActivity;

import common.util.ViewUtils;
import androidx.lifecycle.Observer;

/**
 * Receives the newest app version checked when MainActivity starts and offers the update when
 * one is required.
 */
public final class AppStartObserver implements Observer {
    public final MainActivity activity;

    public AppStartObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object t) {
        ViewUtils.showUpdateDialog(this.activity, (AccountInfo) t);
    }
}
