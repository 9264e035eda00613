/*
 * Result callback for updating an existing reminder, created by the save click listener when the
 * screen already holds a reminder. Success finishes the activity. Failure re-enables save and
 * cancel and shows the error message unless the request was canceled.
 */
package app.alarm.listeners;

import api.ApiResult;

import com.gallelix.nuggetgameandroid.alarm.ReminderDetailActivity;

public final class ReminderUpdateCallback implements api.ResultCallback {
    public final ReminderDetailActivity activity;

    public ReminderUpdateCallback(ReminderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ApiResult result) {
        ReminderDetailActivity activity = this.activity;
        // A destroyed activity is skipped, so no view is touched after the screen is gone.
        if ( ! activity.isDestroyed()) {
            if (result.status == ApiResult.Status.SUCCESS) {
                activity.finish();
            } else {
                activity.binding.saveButton.setEnabled(true);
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
