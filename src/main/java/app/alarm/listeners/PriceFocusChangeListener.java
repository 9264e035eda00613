/*
 * Hides the soft keyboard when the price input loses focus; gaining focus does nothing here.
 */
package app.alarm.listeners;

import android.view.View;

import com.gallelix.nuggetgameandroid.alarm.PriceAlarmDetailActivity;

import common.util.ViewUtils;

public final class PriceFocusChangeListener implements View.OnFocusChangeListener {
    public final PriceAlarmDetailActivity activity;

    public PriceFocusChangeListener(PriceAlarmDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean focused) {
        if (!focused) {
            ViewUtils.hideSoftInputForView(this.activity, v);
        }
    }
}
