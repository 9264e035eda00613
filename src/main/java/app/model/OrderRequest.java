/*
 * Mutable record of an order's amount and side, plus independent filled and cancelled flags.
 */
package app.model;

import java.math.BigDecimal;

public class OrderRequest
{
    public BigDecimal amount;

    public OrderEntry.Side side;

    public boolean filled;

    public boolean cancelled;

    public OrderRequest(final BigDecimal amount, final OrderEntry.Side side, final boolean filled, final boolean cancelled)
    {
        this.amount = amount;
        this.side = side;
        this.filled = filled;
        this.cancelled = cancelled;
    }
}
