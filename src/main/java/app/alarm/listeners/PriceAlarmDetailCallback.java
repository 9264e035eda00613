/*
 * Handles the result of a price alarm request made from the detail screen. Success closes the
 * screen. Failure re-enables the save, delete and cancel buttons and may show the error message in
 * a dialog. Results that arrive after the activity is destroyed are dropped.
 */
package app.alarm.listeners;

import api.ApiResult;

import com.gallelix.nuggetgameandroid.alarm.PriceAlarmDetailActivity;

public final class PriceAlarmDetailCallback implements api.ResultCallback {
    public final PriceAlarmDetailActivity activity;

    public PriceAlarmDetailCallback(PriceAlarmDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ApiResult result) {
        PriceAlarmDetailActivity activity = this.activity;
        if ( ! activity.isDestroyed()) {
            if (result.status == ApiResult.Status.SUCCESS) {
                activity.finish();
            } else {
                // The buttons come back on every failure, including a canceled request, which just
                // shows no dialog.
                activity.binding.saveButton.setEnabled(true);
                activity.binding.deleteButton.setEnabled(true);
                activity.binding.cancelButton.setEnabled(true);
                // A message is shown only when an error is present and errorBody.isCanceled() is
                // false.
                if (result.error != null && ! result.errorBody.isCanceled()) {
                    common.util.ViewUtils.showInfoDialog(activity, result.errorDetails.message);
                }
            }
        }
    }
}
