/*
 * Handles the result of toggling a price alarm from the list. On success the adapter's alarms are
 * written to the app cache under "alarms_key". These alarms already carry the new active flag. On
 * failure the view model reloads the alarms instead.
 */
package app.alarm.listeners;

import api.ApiResult;

import app.actions.AppStore;
import app.model.Wager;

import com.gallelix.nuggetgameandroid.alarm.PriceAlarmFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PriceAlarmSaveCallback implements api.ResultCallback {
    public final PriceAlarmFragment fragment;

    public PriceAlarmSaveCallback(PriceAlarmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(ApiResult result) {
        PriceAlarmFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        if (result.status == ApiResult.Status.SUCCESS) {
            List<app.adapter.model.AlarmItem> list = fragment.adapter.items;
            ArrayList<Wager> list2 = new ArrayList<>(list.size());
            // The cached list keeps the adapter's order, one Wager per item.
            for (app.adapter.model.AlarmItem item : list) {
                list2.add(item.alarm);
            }
            AppStore.INSTANCE.cache.put("alarms_key", list2);
        } else {
            fragment.viewModel.loadAlarms();
        }
    }
}
