/*
 * Handles the positive button of the order confirmation dialog. It reads quantity and price from
 * the fragment's pickers at the moment of the click and sends a buy or sell request through the
 * shared AppStore API. Each result callback is given the fragment plus the same quantity and price
 * that were sent.
 */
package app.game.listeners;

import android.content.DialogInterface;

import app.actions.AppStore;
import app.actions.BuyNuggetsCallback;
import app.actions.NullResponseHandler;
import com.gallelix.nuggetgameandroid.main.BuySellFragment;

import java.math.BigDecimal;

public final class BuySellConfirmListener implements DialogInterface.OnClickListener {
    public final BuySellFragment fragment;

    @Override
    public final void onClick(DialogInterface it, int w) {
        // A side other than BUY or SELL sends nothing.
        switch (this.fragment.type) {
            case BUY: {
                BigDecimal quantity = this.fragment.quantityPicker.getValue();
                BigDecimal price = this.fragment.pricePicker.getValue();
                AppStore appStore = AppStore.INSTANCE;
                BuyResultCallback callback = new BuyResultCallback(fragment, quantity, price);
                appStore.api.buyNuggets(quantity, price, new BuyNuggetsCallback(appStore, callback));
                return;
            }
            case SELL: {
                BigDecimal quantity = this.fragment.quantityPicker.getValue();
                BigDecimal price = this.fragment.pricePicker.getValue();
                AppStore appStore = AppStore.INSTANCE;
                SellResultCallback callback = new SellResultCallback(fragment, quantity, price);
                // Selling wraps its callback in NullResponseHandler, while buying uses
                // BuyNuggetsCallback.
                appStore.api.sellNuggets(quantity, price, new NullResponseHandler(appStore, callback));
                return;
            }
        }
    }

    public BuySellConfirmListener(BuySellFragment fragment) {
        this.fragment = fragment;
    }
}
