/* Part of the plain stand-in for the chart library: the outer axes on the left. */
package com.ixvevio.charting.layoutManagers;

import com.ixvevio.charting.visuals.axes.AxisAlignment;

public class LeftAlignmentOuterAxisLayoutStrategy extends AxisLayoutStrategy {
    public LeftAlignmentOuterAxisLayoutStrategy() {
        super(AxisAlignment.Left, true);
    }
}
