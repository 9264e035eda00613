package app.alarm.listeners;

import api.ApiResult;

import com.gallelix.nuggetgameandroid.alarm.PriceAlarmDetailActivity;

/**
 * Result handler for the price alarm detail screen. On failure save, delete and cancel are
 * re-enabled.
 */
public class PriceAlarmDetailFailureCallback implements api.ResultCallback {

    public final PriceAlarmDetailActivity activity;

    public PriceAlarmDetailFailureCallback(PriceAlarmDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult result) {
        // The request can finish after the activity is destroyed; its views are then left alone.
        if (activity.isDestroyed()) {
            return;
        }
        if (result.status == ApiResult.Status.SUCCESS) {
            activity.finish();
        } else {
            activity.binding.saveButton.setEnabled(true);
            activity.binding.deleteButton.setEnabled(true);
            activity.binding.cancelButton.setEnabled(true);
            // A message is shown only when an error is present and errorBody.isCanceled() is false.
            if (result.error != null && ! result.errorBody.isCanceled()) {
                common.util.ViewUtils.showInfoDialog(activity, result.errorDetails.message);
            }
        }
    }
}
