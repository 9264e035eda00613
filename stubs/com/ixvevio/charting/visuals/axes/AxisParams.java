/* Part of the plain stand-in for the chart library: what an axis's coordinate calculator is built
   from. */
package com.ixvevio.charting.visuals.axes;

public class AxisParams {
    public boolean flipCoordinates;
    public boolean isHorizontalAxis;
    public boolean isXAxis;
    /** The axis's leading edge relative to the series area. */
    public int offset;
    /** The length of the axis in pixels. */
    public int viewportDimension;
}
