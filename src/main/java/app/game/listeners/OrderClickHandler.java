/*
 * Copies the price of a tapped order row into the price picker of the buy/sell fragment on the
 * selected tab. It then moves input focus via handleInputFocus with the price and quantity
 * pickers. Taps before the presenter is initialized are ignored.
 */
package app.game.listeners;

import android.view.View;

import app.model.PriceLevel;
import com.gallelix.nuggetgameandroid.main.BuySellFragment;
import com.gallelix.nuggetgameandroid.main.GameFragment;
import com.gallelix.nuggetgameandroid.views.OrderView;

public final class OrderClickHandler implements View.OnClickListener {
    public final OrderListController presenter;
    public final OrderView orderView;

    public OrderClickHandler(OrderListController presenter, OrderView orderView) {
        this.presenter = presenter;
        this.orderView = orderView;
    }

    @Override
    public final void onClick(View v) {
        OrderListController handler = this.presenter;
        OrderView orderView = this.orderView;
        if (handler.initialized) {
            PriceLevel level = orderView.getOrder();
            GameFragment gameFragment = ((GameFragmentContainer) handler.callback).gameFragment;
            TradePagerAdapter pagerAdapter = gameFragment.pagerAdapter;
            int selectedTabPosition = gameFragment.binding.tabs.getSelectedTabPosition();
            // The selected tab index doubles as the index into the adapter's fragments array, so
            // tab 1 uses fragments[1]. That entry must be a BuySellFragment, or the cast throws.
            BuySellFragment fragment = (BuySellFragment) pagerAdapter.fragments[selectedTabPosition];
            fragment.pricePicker.setValue(level.price);
            fragment.handleInputFocus(fragment.pricePicker, fragment.quantityPicker);
        }
    }
}
