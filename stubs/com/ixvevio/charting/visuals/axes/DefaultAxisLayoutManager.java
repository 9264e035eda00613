/* Part of the plain stand-in for the chart library: an axis's thickness is its renderer's plus its
   title's; the renderer stands next to the series area and the title beyond it. */
package com.ixvevio.charting.visuals.axes;

import android.graphics.Rect;

import com.ixvevio.charting.layoutManagers.DefaultLayoutManager;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.drawing.common.IAssetManager2D;

public class DefaultAxisLayoutManager implements IAxisLayoutManager, IAttachable {
    private IAxis axis;

    @Override
    public void attachTo(IServiceContainer services) {
        axis = services.getService(IAxis.class);
    }

    @Override
    public void detach() {
        axis = null;
    }

    @Override
    public boolean isAttached() {
        return axis != null;
    }

    @Override
    public void measure(IAxisRenderer axisRenderer, IAxisTitleRenderer titleRenderer, AxisLayoutState state) {
        axisRenderer.measure();
        titleRenderer.measure();
        // a horizontal axis measures heights only, a vertical one widths only
        state.axisSize = axisRenderer.getMeasuredWidth() + axisRenderer.getMeasuredHeight()
                + titleRenderer.getMeasuredWidth() + titleRenderer.getMeasuredHeight();
    }

    @Override
    public void onAxisLayoutChanged() {
        // measure() and onLayout() read the axis afresh in every pass
    }

    /** Places the renderers in the axis's coordinates. */
    @Override
    public void onLayout(IAssetManager2D assetManager, IAxisRenderer axisRenderer, IAxisTitleRenderer titleRenderer) {
        IAxis axis = this.axis;
        if (axis == null) {
            return;
        }
        Rect area = axis.getLayoutRect();
        int width = area.width();
        int height = area.height();
        switch (DefaultLayoutManager.getAlignment(axis)) {
            case Top: {
                int split = height - axisRenderer.getMeasuredHeight();
                titleRenderer.layout(0, 0, width, split);
                axisRenderer.layout(0, split, width, height);
                break;
            }
            case Left: {
                int split = width - axisRenderer.getMeasuredWidth();
                titleRenderer.layout(0, 0, split, height);
                axisRenderer.layout(split, 0, width, height);
                break;
            }
            case Right: {
                int split = axisRenderer.getMeasuredWidth();
                axisRenderer.layout(0, 0, split, height);
                titleRenderer.layout(split, 0, width, height);
                break;
            }
            default: {
                int split = axisRenderer.getMeasuredHeight();
                axisRenderer.layout(0, 0, width, split);
                titleRenderer.layout(0, split, width, height);
                break;
            }
        }
    }
}
