/* Part of the plain stand-in for the chart library: the layout manager of a surface. Each axis goes
   to the strategy of its side (Auto: X axes at the bottom, Y axes on the right; center axes
   inside); the outer axes are measured, the series area takes the rest, then all are placed. */
package com.ixvevio.charting.layoutManagers;

import android.widget.LinearLayout;

import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.common.Size;

import java.util.ArrayList;

public class DefaultLayoutManager extends LayoutManagerBase {
    public final AxisLayoutStrategy leftOuterAxesLayoutStrategy;
    public final AxisLayoutStrategy rightOuterAxesLayoutStrategy;
    public final AxisLayoutStrategy topOuterAxesLayoutStrategy;
    public final AxisLayoutStrategy bottomOuterAxesLayoutStrategy;
    public final AxisLayoutStrategy leftInnerAxesLayoutStrategy;
    public final AxisLayoutStrategy rightInnerAxesLayoutStrategy;
    public final AxisLayoutStrategy topInnerAxesLayoutStrategy;
    public final AxisLayoutStrategy bottomInnerLayoutStrategy;

    public DefaultLayoutManager() {
        this(new LeftAlignmentOuterAxisLayoutStrategy(), new RightAlignmentOuterAxisLayoutStrategy(),
                new AxisLayoutStrategy(AxisAlignment.Top, true), new AxisLayoutStrategy(AxisAlignment.Bottom, true),
                new AxisLayoutStrategy(AxisAlignment.Left, false), new AxisLayoutStrategy(AxisAlignment.Right, false),
                new AxisLayoutStrategy(AxisAlignment.Top, false), new AxisLayoutStrategy(AxisAlignment.Bottom, false));
    }

    public DefaultLayoutManager(AxisLayoutStrategy leftOuter, AxisLayoutStrategy rightOuter, AxisLayoutStrategy topOuter, AxisLayoutStrategy bottomOuter,
                                AxisLayoutStrategy leftInner, AxisLayoutStrategy rightInner, AxisLayoutStrategy topInner, AxisLayoutStrategy bottomInner) {
        leftOuterAxesLayoutStrategy = leftOuter;
        rightOuterAxesLayoutStrategy = rightOuter;
        topOuterAxesLayoutStrategy = topOuter;
        bottomOuterAxesLayoutStrategy = bottomOuter;
        leftInnerAxesLayoutStrategy = leftInner;
        rightInnerAxesLayoutStrategy = rightInner;
        topInnerAxesLayoutStrategy = topInner;
        bottomInnerLayoutStrategy = bottomInner;
    }

    /** The side of an axis: its alignment, with Auto resolved. */
    public static AxisAlignment getAlignment(IAxis axis) {
        AxisAlignment alignment = axis.getAxisAlignment();
        if (alignment == AxisAlignment.Auto) {
            alignment = axis.isXAxis() ? AxisAlignment.Bottom : AxisAlignment.Right;
        }
        return alignment;
    }

    /** Axes on the left or right run vertically. */
    public static void applyOrientation(IAxis axis) {
        AxisAlignment alignment = getAlignment(axis);
        axis.setOrientation(alignment == AxisAlignment.Left || alignment == AxisAlignment.Right ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
    }

    private AxisLayoutStrategy[] strategies() {
        return new AxisLayoutStrategy[]{leftOuterAxesLayoutStrategy, rightOuterAxesLayoutStrategy, topOuterAxesLayoutStrategy, bottomOuterAxesLayoutStrategy,
                leftInnerAxesLayoutStrategy, rightInnerAxesLayoutStrategy, topInnerAxesLayoutStrategy, bottomInnerLayoutStrategy};
    }

    private AxisLayoutStrategy strategyFor(IAxis axis) {
        boolean inner = axis.isCenterAxis();
        switch (getAlignment(axis)) {
            case Left:
                return inner ? leftInnerAxesLayoutStrategy : leftOuterAxesLayoutStrategy;
            case Right:
                return inner ? rightInnerAxesLayoutStrategy : rightOuterAxesLayoutStrategy;
            case Top:
                return inner ? topInnerAxesLayoutStrategy : topOuterAxesLayoutStrategy;
            default:
                return inner ? bottomInnerLayoutStrategy : bottomOuterAxesLayoutStrategy;
        }
    }

    @Override
    public void onAxisPlacementChanged(IAxis axis, AxisAlignment oldAlignment, boolean wasCenterAxis, AxisAlignment newAlignment, boolean isCenterAxis) {
        applyOrientation(axis);
        if (oldAlignment != newAlignment) {
            notifyOnAxisAlignmentChanged(axis, newAlignment, oldAlignment);
        }
        parentSurface.invalidateElement();
    }

    @Override
    public Size onLayoutChart(int availableWidth, int availableHeight) {
        AxisLayoutStrategy[] strategies = strategies();
        for (AxisLayoutStrategy strategy : strategies) {
            strategy.axes.clear();
        }
        ArrayList<IAxis> axes = new ArrayList<>(parentSurface.getXAxes());
        axes.addAll(parentSurface.getYAxes());
        for (IAxis axis : axes) {
            applyOrientation(axis);
            axis.updateAxisMeasurements();
            strategyFor(axis).axes.add(axis);
        }

        ChartLayoutState state = new ChartLayoutState();
        for (AxisLayoutStrategy strategy : strategies) {
            strategy.measureAxes(availableWidth, availableHeight, state);
        }
        int left = state.leftOuterAreaSize;
        int top = state.topOuterAreaSize;
        int right = Math.max(left, availableWidth - state.rightOuterAreaSize);
        int bottom = Math.max(top, availableHeight - state.bottomOuterAreaSize);

        layoutChartCenter(left, top, right, bottom);
        for (AxisLayoutStrategy strategy : strategies) {
            strategy.layoutAxes(left, top, right, bottom);
        }
        return new Size(right - left, bottom - top);
    }
}
