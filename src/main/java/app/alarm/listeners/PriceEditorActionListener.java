/*
 * Clears focus from the price input when the keyboard action key is pressed.
 */
package app.alarm.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.gallelix.nuggetgameandroid.alarm.PriceAlarmDetailActivity;

public final class PriceEditorActionListener implements TextView.OnEditorActionListener {
    public final PriceAlarmDetailActivity activity;

    public PriceEditorActionListener(PriceAlarmDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        this.activity.binding.input.clearFocus();
        // Returning false marks the action as not consumed, so the default handling still runs.
        return false;
    }
}
