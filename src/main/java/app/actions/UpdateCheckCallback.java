/*
 * ResultCallback paired with RetryUpdateListener: it re-enables the button that listener disabled
 * and, on SUCCESS, shows the update dialog for the returned AccountInfo.
 */
package app.actions;

import android.widget.Button;

import com.gallelix.nuggetgameandroid.global.UpdateRequiredActivity;

import api.ApiResult;
import api.ResultCallback;
import app.model.AccountInfo;

import common.util.ViewUtils;

import java.util.Objects;

public final class UpdateCheckCallback implements ResultCallback {
    public final UpdateRequiredActivity activity;
    public final Button button;

    public UpdateCheckCallback(UpdateRequiredActivity activity, Button button) {
        super();
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onResult(ApiResult result) {
        UpdateRequiredActivity updateRequiredActivity = this.activity;
        Button button = this.button;
        Objects.requireNonNull(updateRequiredActivity);
        // Re-enabled before the status check, so a failed lookup still lets the user tap again.
        button.setEnabled(true);
        if (result.status == ApiResult.ResultStatus.SUCCESS) {
            // The result data must be an AccountInfo or the cast throws ClassCastException.
            ViewUtils.showUpdateDialog(updateRequiredActivity, (AccountInfo) result.data);
        }
    }
}
