/*
 * ResultCallback that, when a result has SUCCESS status, shows a DownloadUpdateFragment built from
 * the AccountInfo in the result's data; any other status does nothing.
 */
package app.actions;

import com.gallelix.nuggetgameandroid.global.UpdateRequiredActivity;
import com.gallelix.nuggetgameandroid.utils.DownloadUpdateFragment;

import api.ApiResult;
import api.ResultCallback;
import app.model.AccountInfo;

import java.util.Objects;

public final class DownloadUpdateCallback implements ResultCallback {
    public final UpdateRequiredActivity activity;

    public DownloadUpdateCallback(UpdateRequiredActivity updateRequiredActivity) {
        super();
        activity = updateRequiredActivity;
    }

    @Override
    public final void onResult(ApiResult result) {
        k.m.b.d hostActivity = activity;
        // Throws NullPointerException at once if no activity was supplied, before the status is
        // looked at.
        Objects.requireNonNull(hostActivity);
        if (result.status == ApiResult.ResultStatus.SUCCESS) {
            // The result data must be an AccountInfo or the cast throws; the fragment is shown
            // with the tag "DownloadUpdateFragment".
            DownloadUpdateFragment.newInstance((AccountInfo) result.data).H0(hostActivity.s(), "DownloadUpdateFragment");
        }
    }
}
