/*
 * Passes an entered amount to the reminder screen's interval labels as a whole number.
 */
package app.alarm.listeners;

import com.gallelix.nuggetgameandroid.alarm.ReminderDetailActivity;

import app.ui.common.listener.AmountListener;

import java.math.BigDecimal;

public final class ReminderPriceListener implements AmountListener {
    public final ReminderDetailActivity activity;

    public ReminderPriceListener(ReminderDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAmountChanged(BigDecimal amount) {
        // A null amount counts as 0, and intValue drops any fraction, so 2.9 becomes 2.
        if (amount != null)
            this.activity.updateIntervalLabels(amount.intValue());
        else
            this.activity.updateIntervalLabels(0);
    }
}
