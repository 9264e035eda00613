/* Part of the plain stand-in for the chart library: an axis value under a touch, with its label. */
package com.ixvevio.charting.visuals.axes;

public class AxisInfo {
    public final IAxis axis;
    public Comparable dataValue;
    public CharSequence axisFormattedDataValue;

    public AxisInfo(IAxis axis) {
        this.axis = axis;
    }

    /** The value at a pixel coordinate of the axis. */
    public static AxisInfo obtain(IAxis axis, Comparable touchCoordinate) {
        AxisInfo info = new AxisInfo(axis);
        info.dataValue = axis.getDataValue(((Number) touchCoordinate).floatValue());
        info.axisFormattedDataValue = axis.formatCursorText(info.dataValue);
        return info;
    }
}
