/*
 * Handles an API result for the price alarm screen. If the fragment is still attached, it closes
 * any open selection action mode and asks the view model to reload the alarms.
 */
package app.alarm.listeners;

import androidx.appcompat.view.ActionMode;

import api.ApiResult;

import com.gallelix.nuggetgameandroid.alarm.PriceAlarmFragment.ActionModeCallback;

public final class AlarmActionModeFinishCallback implements api.ResultCallback {
    public final ActionModeCallback owner;

    public AlarmActionModeFinishCallback(ActionModeCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(ApiResult result) {
        ActionModeCallback callback = owner;
        // Nothing happens unless fragment.isAdded() is true.
        if (callback.fragment.isAdded()) {
            ActionMode actionMode = callback.fragment.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
            // The result argument is never read, so the list reloads after both success and
            // failure.
            callback.fragment.viewModel.loadAlarms();
        }
    }
}
