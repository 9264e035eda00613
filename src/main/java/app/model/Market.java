/*
 * Mutable market quote with price statistics and a display amount. The constructor stores bid,
 * ask, mid, spread and last; the other fields stay null or zero until they are assigned directly.
 */
package app.model;

import java.math.BigDecimal;

public class Market
{
    public long count;

    public BigDecimal totalValue;

    public BigDecimal highPrice;

    public BigDecimal openPrice;

    public BigDecimal closePrice;

    public BigDecimal averagePrice;

    public BigDecimal lowPrice;

    public BigDecimal bid;

    public BigDecimal ask;

    public BigDecimal mid;

    public BigDecimal spread;

    public BigDecimal last;

    public long lastUpdate;

    public Amount amountText;

    public Market(final BigDecimal bid, final BigDecimal ask, final BigDecimal mid, final BigDecimal spread, final BigDecimal currentPrice, final Long lastUpdate, final BigDecimal last)
    {
        this.bid = bid;
        this.ask = ask;
        this.mid = mid;
        this.spread = spread;
        this.last = last;
    }
}
