/* Part of the plain stand-in for the chart library: something drawn over the series at axis
   values. */
package com.ixvevio.charting.visuals.annotations;

import android.graphics.Canvas;

import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.IAxisCore;

public interface IAnnotation {
    String getXAxisId();

    String getYAxisId();

    void onAxisAlignmentChanged(IAxis axis, AxisAlignment newAlignment, AxisAlignment oldAlignment);

    /** Draws in the series area's coordinates. */
    void onDraw(Canvas canvas, IAxisCore xAxis, IAxisCore yAxis);
}
