/* Part of the plain stand-in for the chart library: which way an axis title reads. */
package com.ixvevio.charting.visuals.axes;

public enum AxisTitleOrientation {
    Auto
}
