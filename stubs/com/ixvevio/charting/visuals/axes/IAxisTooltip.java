/* Part of the plain stand-in for the chart library: a tooltip showing an axis value. */
package com.ixvevio.charting.visuals.axes;

public interface IAxisTooltip {
}
