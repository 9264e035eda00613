/* Part of the plain stand-in for the chart library: places the axes and the series area of a
   surface. */
package com.ixvevio.charting.layoutManagers;

import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.framework.IAttachable;

public interface ILayoutManager extends IAttachable {
    void onAxisPlacementChanged(IAxis axis, AxisAlignment oldAlignment, boolean wasCenterAxis, AxisAlignment newAlignment, boolean isCenterAxis);

    /** Measures and places everything in a surface of this size; returns the series area's size. */
    Size onLayoutChart(int availableWidth, int availableHeight);
}
