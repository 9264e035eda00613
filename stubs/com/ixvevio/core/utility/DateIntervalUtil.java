/* Part of the plain stand-in for the chart library: time intervals in ms. */
package com.ixvevio.core.utility;

import java.util.concurrent.TimeUnit;

public final class DateIntervalUtil {
    private DateIntervalUtil() {
    }

    public static long fromHours(int hours) {
        return TimeUnit.HOURS.toMillis(hours);
    }

    public static long fromDays(int days) {
        return TimeUnit.DAYS.toMillis(days);
    }
}
