/*
 * Groups price entries for the span from start to end, and derives price bounds from them in the
 * constructor.
 */
package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PriceBook
{
    public long start;
    public long end;
    public BigDecimal minPrice;
    public BigDecimal maxPrice;
    public ArrayList<PriceEntry> entries;

    public PriceBook(final long start, final long end, final ArrayList<PriceEntry> priceEntries)
    {
        this.start = start;
        this.end = end;

        // The list is kept by reference, so later changes to it show through entries but do not
        // update the bounds.
        this.entries = priceEntries;

        // Scanning starts with the largest double as the running low and zero as the running high.
        // With an empty list, minPrice stays at that huge value and maxPrice stays at zero, and
        // negative values never raise the high.
        BigDecimal low = BigDecimal.valueOf(Double.MAX_VALUE);
        BigDecimal high = BigDecimal.ZERO;

        // minPrice and maxPrice are both taken from each entry's low field. compareTo results of
        // -1 and 1 mean strictly less and strictly greater.
        for (PriceEntry entry : priceEntries)
        {
            if (entry.low.compareTo(low) == -1)
            {
                low = entry.low;
            }

            if (entry.low.compareTo(high) == 1)
            {
                high = entry.low;
            }
        }

        this.minPrice = low;
        this.maxPrice = high;

        low = BigDecimal.valueOf(Double.MAX_VALUE);
        high = BigDecimal.ZERO;

        for (PriceEntry entry : priceEntries)
        {
            if (entry.price.compareTo(low) == -1)
            {
                low = entry.price;
            }

            if (entry.price.compareTo(high) == 1)
            {
                high = entry.price;
            }
        }

        low = BigDecimal.valueOf(Double.MAX_VALUE);
        high = BigDecimal.ZERO;

        for (PriceEntry entry : priceEntries)
        {
            if (entry.high.compareTo(low) == -1)
            {
                low = entry.high;
            }

            if (entry.high.compareTo(high) == 1)
            {
                high = entry.high;
            }
        }
    }

    /**
     * Leaves entries, minPrice and maxPrice null, and start and end at 0.
     */
    public PriceBook()
    {

    }
}
