/* Part of the plain stand-in for the chart library: the measured thickness of an axis (labels,
   ticks and title). */
package com.ixvevio.charting.visuals.axes;

public class AxisLayoutState {
    public int axisSize;

    public void clear() {
        axisSize = 0;
    }
}
