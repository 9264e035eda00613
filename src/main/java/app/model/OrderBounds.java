/*
 * Minimum and maximum price for one order side, set through the constructor but left mutable.
 */
package app.model;

import java.math.BigDecimal;

public class OrderBounds
{
    public BigDecimal minPrice;
    public BigDecimal maxPrice;
    public OrderEntry.Side side;

    public OrderBounds(final OrderEntry.Side side, final BigDecimal min, final BigDecimal max)
    {
        this.minPrice = min;
        this.maxPrice = max;
        this.side = side;
    }
}
