/*
 * Holds a BigDecimal with prefix and suffix text, and renders the value as a short,
 * locale-formatted string.
 */
package app.model;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;

public class Amount
{
    public String prefix;

    public String suffix;

    public BigDecimal value;

    public Amount(final BigDecimal value, final String prefix, final String suffix)
    {
        this.value = value;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public String toString()
    {
        // compareTo returns -1, 0 or 1, so != 1 means value <= 100. Such values are formatted
        // unchanged; for example, 99.5 in a US locale gives 99.5.
        if (value.compareTo(BigDecimal.valueOf(100)) != 1)
        {
            return NumberFormat.getNumberInstance().format(value);
        } else if (value.compareTo(BigDecimal.valueOf(900)) != 1)
        {
            final BigDecimal rounder = BigDecimal.valueOf(100);
            // Divided to a whole number of hundreds, so 250 and 250.00 both give 300.
            BigDecimal rounded = this.value.divide(rounder, 0, RoundingMode.CEILING).multiply(rounder);
            BigDecimal value = rounded;
            final NumberFormat formatter = NumberFormat.getNumberInstance();

            return formatter.format(value);
        } else
        {
            final BigDecimal unit = BigDecimal.valueOf(1000);
            // Above 900 the value is rounded up to whole thousands and followed by K: 1200 gives
            // 1.2, which rounds up to 2 and prints as 2K, and 5000 gives 5K.
            BigDecimal rounder = this.value.divide(unit, 0, RoundingMode.CEILING);
            BigDecimal units = rounder;

            return String.format("%sK", units.toPlainString());
        }
    }
}
