/* Part of the plain stand-in for the chart library: date ticks at round time steps (seconds to
   years). */
package com.ixvevio.charting.numerics.tickProviders;

import java.util.concurrent.TimeUnit;

public class DateTickProvider extends NumericTickProvider {
    private static final long SECOND = 1000;
    private static final long MINUTE = TimeUnit.MINUTES.toMillis(1);
    private static final long HOUR = TimeUnit.HOURS.toMillis(1);
    private static final long DAY = TimeUnit.DAYS.toMillis(1);
    private static final long[] STEPS = {SECOND, 5 * SECOND, 15 * SECOND, 30 * SECOND, MINUTE, 5 * MINUTE, 15 * MINUTE,
            30 * MINUTE, HOUR, 3 * HOUR, 6 * HOUR, 12 * HOUR, DAY, 2 * DAY, 7 * DAY, 14 * DAY, 30 * DAY, 91 * DAY, 182 * DAY, 365 * DAY};

    @Override
    protected double niceStep(double step) {
        for (long candidate : STEPS) {
            if (candidate >= step) {
                return candidate;
            }
        }
        return super.niceStep(step / (365 * DAY)) * 365 * DAY;
    }
}
