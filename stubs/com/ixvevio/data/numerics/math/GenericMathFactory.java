/* Part of the plain stand-in for the chart library: the IMath of doubles and of dates. */
package com.ixvevio.data.numerics.math;

import java.util.Date;

public final class GenericMathFactory {
    public static final IMath<Double> DOUBLE_MATH = new IMath<Double>() {
        @Override
        public Double fromDouble(double value) {
            return value;
        }
    };

    public static final IMath<Date> DATE_MATH = new IMath<Date>() {
        @Override
        public Date fromDouble(double value) {
            return Double.isNaN(value) ? null : new Date((long) value);
        }
    };

    private GenericMathFactory() {
    }
}
