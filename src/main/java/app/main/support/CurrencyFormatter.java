/*
 * Formats amounts as euro currency text through one shared NumberFormat. Each method sets the
 * rounding mode before formatting, so a mode passed to formatDecimalRounded never carries over
 * into later calls.
 */
package app.main.support;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Currency;

public class CurrencyFormatter {

    public final static CurrencyFormatter instance = new CurrencyFormatter();

    public final NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
    public BigDecimal amount;

    public CurrencyFormatter() {
        numberFormat.setCurrency(Currency.getInstance("EUR"));
    }

    public String formatString(String val) {
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        // new BigDecimal throws NumberFormatException on non-numeric text; "2.345" rounds HALF_UP
        // to two euro digits, 2.35.
        return numberFormat.format(new BigDecimal(val));
    }

    public String formatDecimal(BigDecimal val) {
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        return numberFormat.format(val);
    }

    public String formatDecimalRounded(BigDecimal val, RoundingMode mode) {
        numberFormat.setRoundingMode(mode);
        return numberFormat.format(val);
    }
}
