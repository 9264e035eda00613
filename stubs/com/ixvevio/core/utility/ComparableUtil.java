/* Part of the plain stand-in for the chart library: converts axis values (dates and numbers) to
   and from doubles; a date is its time in ms. */
package com.ixvevio.core.utility;

import java.util.Date;

public final class ComparableUtil {
    private ComparableUtil() {
    }

    public static Date toDate(double value) {
        return new Date((long) value);
    }

    public static double toDouble(Comparable value) {
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        throw new IllegalArgumentException("Cannot convert " + value + " to double");
    }
}
