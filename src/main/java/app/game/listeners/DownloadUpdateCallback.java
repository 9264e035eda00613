package app.game.listeners;

import androidx.fragment.app.FragmentActivity;

import api.ApiResult;
import api.ResultCallback;
import app.model.AccountInfo;

import com.gallelix.nuggetgameandroid.main.SettingsActivity;
import com.gallelix.nuggetgameandroid.utils.DownloadUpdateFragment;

public final class DownloadUpdateCallback implements ResultCallback {
    public final SettingsActivity activity;

    public DownloadUpdateCallback(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onResult(ApiResult apiResult) {
        FragmentActivity activity = this.activity;
        // Only success shows the dialog; failures are ignored. Result data must be an AccountInfo,
        // or the cast throws.
        if (apiResult.status == ApiResult.Status.SUCCESS) {
            DownloadUpdateFragment.newInstance((AccountInfo) apiResult.data)
                    .show(activity.getSupportFragmentManager(), "DownloadUpdateFragment");
        }
    }
}
