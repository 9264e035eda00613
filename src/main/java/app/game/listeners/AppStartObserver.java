package app.game.listeners;

import app.model.AccountInfo;

import com.gallelix.nuggetgameandroid.main.MainActivity;

import common.util.ViewUtils;
import k.p.q_2;

/**
 * Receives the newest app version checked when MainActivity starts and offers the update when
 * one is required.
 */
public final class AppStartObserver implements q_2 {
    public final MainActivity activity;

    public AppStartObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(Object t) {
        ViewUtils.showUpdateDialog(this.activity, (AccountInfo) t);
    }
}
