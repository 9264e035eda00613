/*
 * Holds bid and ask price levels with the best bid and best ask, and compares two level lists to
 * flag which of the previous levels differ.
 */
package app.model;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

public class LevelBook
{
    public List<PriceLevel> bids;
    public List<PriceLevel> asks;
    public BigDecimal bestBid;
    public BigDecimal bestAsk;

    public LevelBook(final List<PriceLevel> bids, final List<PriceLevel> asks, final BigDecimal bestBid, final BigDecimal bestAsk)
    {
        this.bids = bids;
        this.asks = asks;
        this.bestBid = bestBid;
        this.bestAsk = bestAsk;
    }

    /**
     * Marks entries in prev as changed and returns true if any were marked. With equal sizes,
     * levels are compared by index on price, high and low using BigDecimal.equals, which also
     * compares scale, so 1.0 against 1.00 counts as changed. A null current entry counts as
     * changed, and a null prev entry throws. With different sizes, every prev entry is flagged.
     * Flags already set are not cleared, and current is not modified.
     */
    public final boolean markChanges(final List<PriceLevel> prev, final List<PriceLevel> current)
    {
        boolean modified = false;

        if (prev.size() == current.size())
        {
            for (int i = 0; i < prev.size(); i++)
            {
                final PriceLevel prevLevel = prev.get(i);
                final PriceLevel currentLevel = current.get(i);
                Objects.requireNonNull(prevLevel);

                final boolean noChange = currentLevel != null && prevLevel.price.equals(currentLevel.price) && prevLevel.high.equals(currentLevel.high) && prevLevel.low.equals(currentLevel.low);

                if (!noChange)
                {
                    prevLevel.changed = true;
                    modified = true;
                }
            }
        } else
        {
            for (PriceLevel level : prev)
            {
                level.changed = true;
            }

            modified = true;
        }

        return modified;
    }
}
