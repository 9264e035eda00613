/* Part of the plain stand-in for the chart library: the outer axes on the right. */
package com.ixvevio.charting.layoutManagers;

import com.ixvevio.charting.visuals.axes.AxisAlignment;

public class RightAlignmentOuterAxisLayoutStrategy extends AxisLayoutStrategy {
    public RightAlignmentOuterAxisLayoutStrategy() {
        super(AxisAlignment.Right, true);
    }
}
