/*
 * Reacts to each quantity edit in the buy/sell fragment. A null or zero amount hides the ribbon.
 * Any other amount is floored to a whole number, made negative for a sell, and sent as a rank
 * estimate request; its call is kept in the fragment's items field so the next edit can cancel it.
 * Every edit then posts a VALUE_CHANGED quantity entry to the view model and refreshes the price
 * display.
 */
package app.game.listeners;

import android.view.View;

import api.ApiCall;
import app.actions.AppStore;
import app.actions.RankEstimateCallback;
import app.ui.common.listener.AmountListener;
import app.model.OrderEntry;
import app.reminder.callbacks.AccountViewModel;
import com.gallelix.nuggetgameandroid.main.BuySellFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class QuantityChangeListener implements AmountListener {
    public final BuySellFragment fragment;

    @Override
    public final void onAmountChanged(BigDecimal value) {
        BigDecimal value2;
        boolean isZero;
        BuySellFragment buySellFragment = this.fragment;

        if (value == null || value.compareTo(BigDecimal.ZERO) == 0) {
            isZero = true;
        } else {
            isZero = false;
        }
        if (isZero) {
            buySellFragment.ribbon.setVisibility(View.GONE);
        } else {
            // For example, 12.7 becomes 12, which is sent as 12 for a buy and -12 for a sell.
            value = value.setScale(0, RoundingMode.FLOOR);
            if (buySellFragment.type == OrderEntry.Side.BUY) {
                value2 = value;
            } else {
                value2 = value.multiply(new BigDecimal("-1"));
            }
            ApiCall call = buySellFragment.items;
            if (call != null) {
                // Cancels the previous estimate request so only the latest amount's request keeps
                // running.
                call.rawCall.cancel();
            }

            AppStore appStore = AppStore.INSTANCE;
            RankingIconCallback rankingCallback = new RankingIconCallback(fragment);
            buySellFragment.items = appStore.api.getRankEstimate(value2, new RankEstimateCallback(appStore, rankingCallback));
        }

        AccountViewModel viewModel = buySellFragment.viewModel;

        OrderEntry.Side side = buySellFragment.type;
        // orderEntry receives the floored, unsigned value, or the raw null or zero.
        OrderEntry params = new OrderEntry(side, OrderEntry.EditField.QUANTITY, value, OrderEntry.InputAction.VALUE_CHANGED);
        viewModel.orderEntry.setValue(params);
        buySellFragment.updatePriceDisplay();
    }

    public QuantityChangeListener(BuySellFragment buySellFragment) {
        this.fragment = buySellFragment;
    }
}
