/* Part of the plain stand-in for the chart library: the major and minor tick values of an axis. */
package com.ixvevio.charting.numerics.tickProviders;

import com.ixvevio.core.model.DoubleValues;

public class AxisTicks {
    private final DoubleValues majorTicks = new DoubleValues();
    private final DoubleValues minorTicks = new DoubleValues();

    public DoubleValues getMajorTicks() {
        return majorTicks;
    }

    public DoubleValues getMinorTicks() {
        return minorTicks;
    }
}
