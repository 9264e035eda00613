/*
 * Handles a switch change on a price alarm row. The alarm's active flag is set and the row is
 * redrawn at once, then the changed alarm is sent to the API. The result passes through
 * UpdateAlarmResultForwarder to PriceAlarmSaveCallback, which caches the list or reloads it.
 */
package app.alarm.listeners;

import android.view.View;

import app.actions.AppStore;
import app.actions.UpdateAlarmResultForwarder;
import app.model.Wager;

import com.gallelix.nuggetgameandroid.alarm.PriceAlarmFragment;

import java.util.Objects;

public final class PriceAlarmToggleListener implements app.ui.common.listener.OnItemActionListener {
    public final PriceAlarmFragment fragment;

    public PriceAlarmToggleListener(PriceAlarmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemAction(View view, Object item, boolean checked, int position) {
        PriceAlarmFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        app.adapter.model.AlarmItem alarmItem = (app.adapter.model.AlarmItem) item;
        // The local change comes before the request, so the switch shows the new state even if the
        // update later fails.
        alarmItem.alarm.active = checked;
        app.adapter.PriceAlarmAdapter priceAlarmAdapter = fragment.adapter;
        priceAlarmAdapter.notifyItemChanged(priceAlarmAdapter.items.indexOf(alarmItem));

        AppStore store = AppStore.INSTANCE;
        Wager alarm = alarmItem.alarm;
        PriceAlarmSaveCallback callback = new PriceAlarmSaveCallback(fragment);
        // The request sends the same Wager object the adapter holds, so the cache written on
        // success matches what was sent.
        store.api.updateAlarm(alarm, new UpdateAlarmResultForwarder(store, callback));
    }
}
