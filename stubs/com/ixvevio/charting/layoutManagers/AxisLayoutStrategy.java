/* Part of the plain stand-in for the chart library: measures and places the axes on one side of
   the series area. Outer axes stand side by side outward from the area and take room; inner
   (center) axes stand inward from its edge over the series. */
package com.ixvevio.charting.layoutManagers;

import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.IAxis;

import java.util.ArrayList;

public class AxisLayoutStrategy {
    public final ArrayList<IAxis> axes = new ArrayList<>();
    private final AxisAlignment side;
    private final boolean isOuter;

    public AxisLayoutStrategy(AxisAlignment side, boolean isOuter) {
        this.side = side;
        this.isOuter = isOuter;
    }

    public void measureAxes(int availableWidth, int availableHeight, ChartLayoutState outState) {
        if (!isOuter) {
            return;
        }
        int size = 0;
        for (IAxis axis : axes) {
            size += axis.getAxisLayoutState().axisSize;
        }
        switch (side) {
            case Left:
                outState.leftOuterAreaSize = size;
                break;
            case Right:
                outState.rightOuterAreaSize = size;
                break;
            case Top:
                outState.topOuterAreaSize = size;
                break;
            default:
                outState.bottomOuterAreaSize = size;
                break;
        }
    }

    /** The arguments are the series area. */
    public void layoutAxes(int left, int top, int right, int bottom) {
        boolean vertical = side == AxisAlignment.Left || side == AxisAlignment.Right;
        int edge = side == AxisAlignment.Left ? left : side == AxisAlignment.Right ? right : side == AxisAlignment.Top ? top : bottom;
        int direction = (side == AxisAlignment.Left || side == AxisAlignment.Top) == isOuter ? -1 : 1;
        for (IAxis axis : axes) {
            int next = edge + direction * axis.getAxisLayoutState().axisSize;
            int from = Math.min(edge, next);
            int to = Math.max(edge, next);
            if (vertical) {
                axis.layoutArea(from, top, to, bottom);
            } else {
                axis.layoutArea(left, from, right, to);
            }
            edge = next;
        }
    }
}
