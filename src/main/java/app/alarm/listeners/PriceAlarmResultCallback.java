/*
 * Handles the reply to adding a price alarm. On success the detail screen closes; on failure the
 * save button is enabled again and the error may be shown in a dialog.
 */
package app.alarm.listeners;

import com.gallelix.nuggetgameandroid.alarm.PriceAlarmDetailActivity;

import api.ApiResult;
import api.ResultCallback;

import common.util.ViewUtils;

public final class PriceAlarmResultCallback implements ResultCallback {
    public final PriceAlarmDetailActivity activity;

    public PriceAlarmResultCallback(PriceAlarmDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(ApiResult result) {
        // A reply that arrives after the activity is destroyed is dropped, so no view of a dead
        // screen is touched.
        if (!this.activity.isDestroyed()) {
            if (result.status == ApiResult.Status.SUCCESS) {
                this.activity.finish();
            } else {
                // Only save is re-enabled; the delete button stays disabled.
                this.activity.binding.saveButton.setEnabled(true);
                // An info dialog appears only when an error is present and cause.isCanceled() is
                // false.
                if ((result.error != null)) {
                    if (!result.cause.isCanceled()) {
                        ViewUtils.showInfoDialog(this.activity, result.error.message);
                    }
                }
            }
        }
    }
}
