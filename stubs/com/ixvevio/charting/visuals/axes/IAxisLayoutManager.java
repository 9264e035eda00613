/* Part of the plain stand-in for the chart library: measures an axis and places its renderers. */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.drawing.common.IAssetManager2D;

public interface IAxisLayoutManager {
    void measure(IAxisRenderer axisRenderer, IAxisTitleRenderer titleRenderer, AxisLayoutState state);

    void onAxisLayoutChanged();

    void onLayout(IAssetManager2D assetManager, IAxisRenderer axisRenderer, IAxisTitleRenderer titleRenderer);
}
