/* Part of the plain stand-in for the chart library: a range of doubles. */
package com.ixvevio.data.model;

public class DoubleRange extends Range<Double> {
    public DoubleRange() {
        super(Double.NaN, Double.NaN);
    }

    public DoubleRange(Double min, Double max) {
        super(min, max);
    }

    @Override
    protected Double fromDouble(double value) {
        return value;
    }

    @Override
    protected double toDouble(Double value) {
        return value == null ? Double.NaN : value;
    }
}
