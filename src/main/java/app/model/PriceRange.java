/*
 * Mutable low and high price pair; the constructor stores only those two values.
 */
package app.model;

import java.math.BigDecimal;

public class PriceRange
{
    public BigDecimal low;
    public BigDecimal high;

    public PriceRange(final BigDecimal low, final BigDecimal close, final BigDecimal high)
    {
        this.low = low;
        this.high = high;
    }
}
