/*
 * Turns each new price entered in a BuySellFragment into an OrderEntry posted to the account view
 * model, then refreshes the fragment's price display.
 */
package app.game.listeners;

import app.model.OrderEntry;
import app.reminder.callbacks.AccountViewModel;
import app.ui.common.listener.AmountListener;

import com.gallelix.nuggetgameandroid.main.BuySellFragment;

import java.math.BigDecimal;

public final class PriceChangeListener implements AmountListener {
    public final BuySellFragment fragment;

    public PriceChangeListener(BuySellFragment buySellFragment) {
        this.fragment = buySellFragment;
    }

    @Override
    public final void onAmountChanged(BigDecimal bigDecimal) {
        BuySellFragment fragment = this.fragment;
        AccountViewModel viewModel = fragment.viewModel;
        // VALUE_CHANGED entries are ignored by ValueSelectedObserver, which reacts only to
        // VALUE_SELECTED.
        OrderEntry entry = new OrderEntry(fragment.type, OrderEntry.EditField.PRICE, bigDecimal,
                OrderEntry.InputAction.VALUE_CHANGED);
        viewModel.orderEntry.setValue(entry);
        fragment.updatePriceDisplay();
    }
}
