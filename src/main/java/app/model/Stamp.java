/*
 * Holds one long value, taken from the constructor's last argument.
 */
package app.model;

public class Stamp
{
    public Stamp(final long platform, final long startOfClosedMarket, final long startOfOpenMarket, final long value)
    {
        this.value = value;
    }

    public long value;
}
