/* Part of the plain stand-in for the chart library: an axis of points by index, each a bar of a time frame. */
package com.ixvevio.charting.visuals.axes;

public interface ICategoryDateAxis extends IAxis {
    double getBarTimeFrame();
}
