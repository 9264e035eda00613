/*
 * Receives the result of a request whose data is an AccountInfo and, on success, shows a
 * DownloadUpdateFragment built from it in the host activity.
 */
package app.game.listeners;

import androidx.fragment.app.FragmentActivity;

import api.ApiResult;
import api.ResultCallback;
import app.model.AccountInfo;

import com.gallelix.nuggetgameandroid.utils.DownloadUpdateFragment;

/** Shows the update download for MainActivity and SettingsActivity once the newest version is known. */
public final class DownloadUpdateCallback implements ResultCallback {
    public final FragmentActivity activity;

    public DownloadUpdateCallback(FragmentActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public final void onResult(ApiResult apiResult) {
        FragmentActivity activity = this.activity;
        // Failed results are dropped without any message; the fixed tag lets the fragment manager
        // find the shown dialog later.
        if (apiResult.status == ApiResult.Status.SUCCESS) {
            DownloadUpdateFragment.newInstance((AccountInfo) apiResult.data)
                    .show(activity.getSupportFragmentManager(), "DownloadUpdateFragment");
        }
    }
}
