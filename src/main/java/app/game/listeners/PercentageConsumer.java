/*
 * Observes the brokerage fraction, stores it as a percent label on the fragment and then redraws
 * the price display so the new label is used.
 */
package app.game.listeners;

import com.gallelix.nuggetgameandroid.main.BuySellFragment;
import androidx.lifecycle.Observer;

import java.math.BigDecimal;

public final class PercentageConsumer implements Observer {
    public final BuySellFragment fragment;

    @Override
    public final void onChanged(Object t) {
        BigDecimal it = (BigDecimal) t;
        BuySellFragment buySellFragment = this.fragment;
        // Converts the fraction to a percent as the total uses it: 0.025 is shown as "2.5%".
        BigDecimal value = it.multiply(new BigDecimal("100"));
        // stripTrailingZeros can yield exponent form: 0.1 × 100 = 10.0 becomes 1E+1, and
        // toPlainString turns it back into "10".
        buySellFragment.brokerageLabel = value.stripTrailingZeros().toPlainString() + "%";
        this.fragment.updatePriceDisplay();
    }

    public PercentageConsumer(BuySellFragment buySellFragment) {
        this.fragment = buySellFragment;
    }
}
