/*
 * Handles the result of a reminder request for the detail screen. Success closes the activity.
 * Failure re-enables the delete, cancel and save buttons and may show the error message in a
 * dialog. Results that arrive after the activity is destroyed are dropped.
 */
package app.alarm.listeners;

import api.ApiResult;

import com.gallelix.nuggetgameandroid.alarm.ReminderDetailActivity;

public class ReminderDetailFailureCallback implements api.ResultCallback {

    public final ReminderDetailActivity activity;

    public ReminderDetailFailureCallback(ReminderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult result) {
        if (activity.isDestroyed()) {
            return;
        }
        if (result.status == ApiResult.Status.SUCCESS) {
            activity.finish();
        } else {
            // Unlike the add and update callbacks, this one also restores the delete button.
            activity.binding.deleteButton.setEnabled(true);
            activity.binding.cancelButton.setEnabled(true);
            activity.binding.saveButton.setEnabled(true);
            // A message is shown only when an error is present and errorBody.isCanceled() is false.
            if (result.error != null && ! result.errorBody.isCanceled()) {
                common.util.ViewUtils.showInfoDialog(activity, result.errorDetails.message);
            }
        }
    }
}
