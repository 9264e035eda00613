/* Part of the plain stand-in for the chart library: measures and draws an axis title. */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;

public interface IAxisTitleRenderer {
    void measure();

    int getMeasuredWidth();

    int getMeasuredHeight();

    /** The area within the axis's area. */
    void layout(int left, int top, int right, int bottom);

    void onAxisLayoutChanged();

    void onRenderSurfaceChanged();

    void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager);
}
