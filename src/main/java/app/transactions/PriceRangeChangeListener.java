/*
 * Keeps the filter's amount bounds in step with the price range bar. Each pin move is parsed, and
 * a pin outside 0..maxPrice is moved back inside. A pair within range is stored on the filter and
 * shown as currency text.
 */
package app.transactions;

import app.main.support.CurrencyFormatter;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.transactions.TransactionsFilterActivity;
import com.appyvet.materialrangebar.RangeBar;

import java.math.BigDecimal;
import java.util.Objects;

public final class PriceRangeChangeListener implements RangeBar.OnRangeBarChangeListener {
    public final TransactionsFilterActivity filterActivity;
    public final float maxPrice;

    public final void onRangeChangeListener(RangeBar rangeBar, int i, int i2, String str, String str2) {
        TransactionsFilterActivity transactionsFilterActivity = this.filterActivity;
        float f = this.maxPrice;
        Objects.requireNonNull(transactionsFilterActivity);
        // Pin values arrive as strings, so the bar's labels must be numeric or parseFloat throws a
        // NumberFormatException.
        float parseFloat = Float.parseFloat(str);
        float parseFloat2 = Float.parseFloat(str2);
        // Clamp the pins to the range 0..maxPrice
        if (parseFloat < 0.0f) {
            // Only one side is corrected per call; when both pins are out of range, the lower pin
            // is fixed first.
            rangeBar.setRangePinsByValue(0.0f, parseFloat2);
        } else if (parseFloat2 > f) {
            rangeBar.setRangePinsByValue(parseFloat, f);
        } else {
            // For example, pins "2.5" and "10" store 2.5 and 10.0 as the bounds.
            transactionsFilterActivity.filter.minAmount = BigDecimal.valueOf((double) parseFloat);
            transactionsFilterActivity.filter.maxAmount = BigDecimal.valueOf((double) parseFloat2);
            transactionsFilterActivity.binding.priceRangeText.setText(transactionsFilterActivity.getString(R.string.price_range_s1_s2, CurrencyFormatter.instance.formatString(str), CurrencyFormatter.instance.formatString(str2)));
        }
    }

    public PriceRangeChangeListener(TransactionsFilterActivity transactionsFilterActivity, float f) {
        this.filterActivity = transactionsFilterActivity;
        this.maxPrice = f;
    }
}
