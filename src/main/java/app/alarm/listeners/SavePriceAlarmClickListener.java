/*
 * Validates the price entered on the price alarm screen, then adds a new alarm, updates the
 * existing one, or just closes the screen when nothing changed. The direction and toggle state
 * come from the activity. Replies to an add go to PriceAlarmResultCallback and replies to an
 * update go to PriceAlarmDetailFailureCallback, each through a forwarder on the shared AppStore.
 */
package app.alarm.listeners;

import android.view.View;
import android.widget.Button;

import app.actions.AppStore;
import app.actions.AddAlarmResultForwarder;
import app.actions.UpdateAlarmResultForwarder;
import app.model.Wager;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.alarm.PriceAlarmDetailActivity;

import java.math.BigDecimal;

public final class SavePriceAlarmClickListener implements View.OnClickListener {
    public final PriceAlarmDetailActivity activity;

    public SavePriceAlarmClickListener(PriceAlarmDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        BigDecimal value = this.activity.binding.input.getValue();
        // Rejects null and zero, whatever the zero's scale ("0", "0.00").
        if ((value != null) && (value.compareTo(BigDecimal.ZERO) != 0)) {
            // Save and delete are disabled before any request is sent, and also when nothing
            // changed; cancel stays enabled.
            Button button = this.activity.binding.saveButton;
            button.setEnabled(false);
            this.activity.binding.deleteButton.setEnabled(false);
            Wager alarm = this.activity.alarm;
            if ((alarm == null)) {
                Wager newAlarm = new Wager(0L, true, value, this.activity.direction, this.activity.binding.toggle.isChecked());
                AppStore store = AppStore.INSTANCE;
                PriceAlarmResultCallback callback = new PriceAlarmResultCallback(this.activity);
                store.api.addAlarm(newAlarm, new AddAlarmResultForwarder(store, callback));
            } else {
                // The existing id is kept, so the id comparison below always finds them equal and
                // never decides the result.
                Wager updatedAlarm = new Wager(alarm.id, true, value, this.activity.direction, this.activity.binding.toggle.isChecked());
                Wager currentAlarm = this.activity.alarm;
                // only send an update when something was changed
                boolean changes = (updatedAlarm.id != currentAlarm.id) ? true : (updatedAlarm.active != currentAlarm.active) ? true : (updatedAlarm.enabled != currentAlarm.enabled) ? true : (!value.equals(currentAlarm.amount)) ? true : (!updatedAlarm.label.equals(currentAlarm.label));
                if (changes) {
                    AppStore store = AppStore.INSTANCE;
                    PriceAlarmDetailFailureCallback callback = new PriceAlarmDetailFailureCallback(this.activity);
                    store.api.updateAlarm(updatedAlarm, new UpdateAlarmResultForwarder(store, callback));
                } else {
                    // Nothing changed, so the screen closes with no request and the buttons are
                    // not re-enabled first.
                    this.activity.finish();
                }
            }
        } else {
            // Invalid input only sets an error on the field; no button is disabled.
            this.activity.binding.input.setError(this.activity.getString(R.string.invalid_value));
        }
    }
}
