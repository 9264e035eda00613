/* Part of the plain stand-in for the chart library: where an axis title stands. */
package com.ixvevio.charting.visuals.axes;

public enum AxisTitlePlacement {
    Auto
}
