/* Part of the plain stand-in for the chart library: a pen made by an asset manager, for series drawn with palettes. */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IPen2D;

public class PenAssetBinding {
    private final IPen2D pen;

    public PenAssetBinding(IAssetManager2D assetManager, IPen2D pen) {
        this.pen = pen;
    }

    public IPen2D getPen() {
        return pen;
    }
}
