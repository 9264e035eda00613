/*
 * A price paired with a currency string, both held as mutable public fields.
 */
package app.model;

import java.math.BigDecimal;

public class Quote
{
    public BigDecimal price;
    public String currency;

    public Quote(BigDecimal price, String currency)
    {
        this.price = price;
        this.currency = currency;
    }
}
