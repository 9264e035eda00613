/*
 * Closes the price alarm detail screen without saving anything.
 */
package app.alarm.listeners;

import android.view.View;

import com.gallelix.nuggetgameandroid.alarm.PriceAlarmDetailActivity;

public final class CancelPriceAlarmClickListener implements View.OnClickListener {
    public final PriceAlarmDetailActivity activity;

    public CancelPriceAlarmClickListener(PriceAlarmDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // All three buttons are disabled first, so no further tap can start a save or a delete
        // while the activity is finishing.
        this.activity.binding.cancelButton.setEnabled(false);
        this.activity.binding.saveButton.setEnabled(false);
        this.activity.binding.deleteButton.setEnabled(false);
        this.activity.finish();
    }
}
