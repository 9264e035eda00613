/* Part of the plain stand-in for the chart library: makes pens, brushes and textures, and keeps
   resources between drawing passes. */
package com.ixvevio.drawing.common;

import android.graphics.Bitmap;

public interface IAssetManager2D {
    IPen2D createPen(PenStyle style);

    IPen2D createPen(PenStyle style, float opacity);

    IBrush2D createBrush(BrushStyle style, int mappingMode, float opacity);

    ITexture2D createTexture(Bitmap bitmap);

    void storeResource(ResourceId id, Object resource);

    Object getResource(ResourceId id);
}
