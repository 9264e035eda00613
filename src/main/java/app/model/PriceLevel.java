/*
 * A price level with high and low values, plus a changed flag that starts false and is set by
 * LevelBook.markChanges.
 */
package app.model;

import java.math.BigDecimal;

public class PriceLevel
{
    public BigDecimal price;
    public BigDecimal high;
    public BigDecimal low;
    public boolean changed;

    public PriceLevel(final OrderEntry.Side side, final BigDecimal price, final BigDecimal high, final BigDecimal low)
    {
        this.price = price;
        this.high = high;
        this.low = low;
        this.changed = false;
    }
}
