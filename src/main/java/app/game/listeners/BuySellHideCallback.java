package app.game.listeners;

import app.ui.common.listener.Refreshable;
import app.model.OrderEntry;
import app.reminder.callbacks.AccountViewModel;
import com.gallelix.nuggetgameandroid.main.BuySellFragment;

public final class BuySellHideCallback implements Refreshable {
    public final BuySellFragment fragment;

    @Override
    public final void refresh() {
        AccountViewModel accountViewModel = this.fragment.viewModel;
        OrderEntry orderEntry = new OrderEntry(OrderEntry.InputAction.HIDE);
        // Each refresh posts a HIDE-only entry, with no side, field or value, to the view model's
        // orderEntry.
        accountViewModel.orderEntry.setValue(orderEntry);
    }

    public BuySellHideCallback(BuySellFragment buySellFragment) {
        this.fragment = buySellFragment;
    }
}
