/* Part of the plain stand-in for the chart library: the pixel coordinates of an axis's ticks. */
package com.ixvevio.charting.numerics.tickCoordinatesProviders;

import com.ixvevio.core.model.FloatValues;

public class TickCoordinates {
    private final FloatValues majorTickCoordinates = new FloatValues();
    private final FloatValues minorTickCoordinates = new FloatValues();

    public FloatValues getMajorTickCoordinates() {
        return majorTickCoordinates;
    }

    public FloatValues getMinorTickCoordinates() {
        return minorTickCoordinates;
    }
}
