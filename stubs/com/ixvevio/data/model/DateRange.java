/* Part of the plain stand-in for the chart library: a range of dates (as doubles: ms). */
package com.ixvevio.data.model;

import java.util.Date;

public class DateRange extends Range<Date> {
    public DateRange() {
        super(null, null);
    }

    public DateRange(Date min, Date max) {
        super(min, max);
    }

    @Override
    protected Date fromDouble(double value) {
        return Double.isNaN(value) ? null : new Date((long) value);
    }

    @Override
    protected double toDouble(Date value) {
        return value == null ? Double.NaN : value.getTime();
    }
}
