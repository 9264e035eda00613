/* Part of the plain stand-in for the chart library: the side of the series area an axis stands on
   (Auto: X axes at the bottom, Y axes on the right). */
package com.ixvevio.charting.visuals.axes;

public enum AxisAlignment {
    Auto, Left, Right, Top, Bottom
}
