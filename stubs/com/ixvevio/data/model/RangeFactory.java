/* Part of the plain stand-in for the chart library: copies ranges. */
package com.ixvevio.data.model;

import java.util.Date;

public final class RangeFactory {
    private RangeFactory() {
    }

    /** A new range of the same kind and values, without the observers. */
    @SuppressWarnings("unchecked")
    public static <T extends Comparable<T>> IRange<T> clone(IRange<T> range) {
        if (range instanceof DateRange) {
            return (IRange<T>) new DateRange((Date) range.getMin(), (Date) range.getMax());
        }
        if (range instanceof DoubleRange) {
            return (IRange<T>) new DoubleRange((Double) range.getMin(), (Double) range.getMax());
        }
        throw new IllegalArgumentException("Cannot clone " + range);
    }
}
