/* Part of the plain stand-in for the chart library: zooms a surface to the extents of its data. */
package com.ixvevio.charting.visuals;

import com.ixvevio.core.framework.IInvalidatableElement;

public interface IIxveVioController extends IInvalidatableElement {
    void zoomExtents();

    void zoomExtentsX();

    void zoomExtentsY();

    void animateZoomExtents(long duration);

    void animateZoomExtentsX(long duration);

    void animateZoomExtentsY(long duration);
}
