/* Part of the plain stand-in for the chart library: a brush made by an asset manager, for series drawn with palettes. */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IBrush2D;

public class BrushAssetBinding {
    private final IBrush2D brush;

    public BrushAssetBinding(IAssetManager2D assetManager, IBrush2D brush) {
        this.brush = brush;
    }

    public IBrush2D getBrush() {
        return brush;
    }
}
