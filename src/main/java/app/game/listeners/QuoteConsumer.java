/*
 * Applies a quote to the fragment only when the bounds' side matches the fragment's side. The
 * price picker gets the quote price and the quantity picker a value taken from the bounds. The
 * Triple's second element is not read.
 */
package app.game.listeners;

import app.main.support.CurrencyFormatter;
import app.model.OrderBounds;
import app.model.Quote;
import com.gallelix.nuggetgameandroid.main.BuySellFragment;
import androidx.lifecycle.Observer;

import java.math.BigDecimal;

import kotlin.Triple;

public final class QuoteConsumer implements Observer {
    public final BuySellFragment fragment;

    @Override
    public final void onChanged(Object t) {
        Triple pair = (Triple) t;
        Quote quote = (Quote) pair.getFirst();
        OrderBounds bounds = (OrderBounds) pair.getThird();
        if (bounds.side == this.fragment.type) {
            this.fragment.pricePicker.setValue(quote.price);
            if (bounds.minPrice != null) {
                this.fragment.quantityPicker.setValue(bounds.minPrice);
            } else if (bounds.maxPrice != null) {
                CurrencyFormatter formatter = CurrencyFormatter.instance;
                BigDecimal bigDecimal = quote.price;
                BigDecimal totalAmount = bigDecimal.add(bigDecimal.multiply(formatter.amount));
                // This is a truncating division of maxPrice by the price plus formatter.amount
                // times the price. For example, 100 / (10 + 10 × 0.025) = 100 / 10.25 gives 9, and
                // a result of 0 is raised to 1.
                BigDecimal result = bounds.maxPrice.divideToIntegralValue(totalAmount);
                if (result.signum() == 0) {
                    result = BigDecimal.ONE;
                }
                this.fragment.quantityPicker.setValue(result);
            }
        }
    }

    public QuoteConsumer(BuySellFragment buySellFragment) {
        this.fragment = buySellFragment;
    }
}
