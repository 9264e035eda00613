/*
 * Mutable pair of a display label and an integer count.
 */
package app.model;

public class LabeledCount
{
    public String label;
    public int count;

    public LabeledCount(final String label, final int count)
    {
        this.label = label;
        this.count = count;
    }

}
