/*
 * Class with one six-argument constructor and no fields, so instances hold no state.
 */
package app.model;

import java.math.BigDecimal;

public class PriceSnapshot
{
    public PriceSnapshot(final long value, final BigDecimal volume, final BigDecimal bid, final BigDecimal ask, final BigDecimal mid, final BigDecimal spread)
    {
    }
}
