/* Part of the plain stand-in for the chart library: controls the visible ranges of a surface's
   axes (auto-range, zoom to extents). */
package com.ixvevio.charting.viewportManagers;

import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.IInvalidatableElement;
import com.ixvevio.core.framework.ISuspendable;
import com.ixvevio.data.model.IRange;

public interface IViewportManager extends IAttachable, ISuspendable, IInvalidatableElement {
    void animateZoomExtents(long duration);

    void animateZoomExtentsX(long duration);

    void animateZoomExtentsY(long duration);

    void invalidateParentSurface();

    void onVisibleRangeChanged(IAxisCore axis, IRange oldRange, IRange newRange, boolean isAnimating);

    void tryPerformAutoRange(IAxisCore axis);

    void updateXAxis(IAxisCore axis);

    void updateYAxis(IAxisCore axis);

    void zoomExtents();

    void zoomExtentsX();

    void zoomExtentsY();
}
