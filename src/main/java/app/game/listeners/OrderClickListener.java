/*
 * Fills the price picker of the buy/sell fragment on the selected tab from the tapped order view's
 * price level, then calls handleInputFocus with the price and quantity pickers. Nothing happens
 * until the presenter is initialized.
 */
package app.game.listeners;

import android.view.View;

import app.ui.common.listener.Selectable;
import app.model.PriceLevel;
import com.gallelix.nuggetgameandroid.main.BuySellFragment;
import com.gallelix.nuggetgameandroid.main.GameFragment;
import com.gallelix.nuggetgameandroid.views.OrderView;

public final class OrderClickListener implements View.OnClickListener {
    public final OrderListController presenter;
    public final OrderView orderView;

    public OrderClickListener(OrderListController presenter, OrderView orderView) {
        this.presenter = presenter;
        this.orderView = orderView;
    }

    @Override
    public final void onClick(View v) {
        OrderListController orderListController = this.presenter;
        OrderView view = this.orderView;
        if (!orderListController.initialized) {
            return;
        }
        Selectable selectable = orderListController.callback;
        PriceLevel order = view.getOrder();
        // The presenter's callback must be a GameFragmentContainer. The game fragment's tab
        // selection, not the tapped view, decides which side's fragment receives the price.
        GameFragment gameFragment = ((GameFragmentContainer) selectable).gameFragment;
        TradePagerAdapter pagerAdapter = gameFragment.pagerAdapter;
        int selectedTabPosition = gameFragment.binding.tabs.getSelectedTabPosition();
        BuySellFragment fragment = (BuySellFragment) pagerAdapter.fragments[selectedTabPosition];
        fragment.pricePicker.setValue(order.price);
        fragment.handleInputFocus(fragment.pricePicker, fragment.quantityPicker);
    }
}
