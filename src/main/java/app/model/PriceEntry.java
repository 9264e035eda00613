/*
 * One timed price point with its low and high, which PriceBook scans to derive bounds.
 */
package app.model;

import java.math.BigDecimal;

public class PriceEntry
{
    public long time;
    public BigDecimal price;
    public BigDecimal low;
    public BigDecimal high;

    public PriceEntry(final long time, final BigDecimal price, final BigDecimal low, final BigDecimal high)
    {
        this.time = time;
        this.price = price;
        this.low = low;
        this.high = high;
    }
}
