/*
 * Deletes the alarm shown on the price alarm detail screen through the shared AppStore API, with
 * the reply passed through a forwarder to a PriceAlarmDetailCallback.
 */
package app.alarm.listeners;

import android.view.View;

import app.actions.AppStore;
import app.actions.DeleteAlarmResultForwarder;

import com.gallelix.nuggetgameandroid.alarm.PriceAlarmDetailActivity;

public final class DeletePriceAlarmClickListener implements View.OnClickListener {
    public final PriceAlarmDetailActivity activity;

    public DeletePriceAlarmClickListener(PriceAlarmDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // The buttons are disabled before the request so it cannot be sent twice or mixed with a
        // save; nothing here re-enables them.
        this.activity.binding.cancelButton.setEnabled(false);
        this.activity.binding.saveButton.setEnabled(false);
        this.activity.binding.deleteButton.setEnabled(false);
        AppStore store = AppStore.INSTANCE;
        store.api.deleteAlarm(this.activity.alarm, new DeleteAlarmResultForwarder(store, new PriceAlarmDetailCallback(this.activity)));
    }
}
