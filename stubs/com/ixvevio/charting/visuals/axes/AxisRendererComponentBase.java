/* Part of the plain stand-in for the chart library: a measured part of an axis drawn in its own
   area. */
package com.ixvevio.charting.visuals.axes;

import android.graphics.Rect;

import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;

public abstract class AxisRendererComponentBase {
    private int measuredWidth;
    private int measuredHeight;
    protected final Rect layoutRect = new Rect();

    public final void setMeasuredDimensions(int width, int height) {
        measuredWidth = width;
        measuredHeight = height;
    }

    public final int getMeasuredWidth() {
        return measuredWidth;
    }

    public final int getMeasuredHeight() {
        return measuredHeight;
    }

    public void layout(int left, int top, int right, int bottom) {
        layoutRect.set(left, top, right, bottom);
    }

    public abstract void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager);

    public void dispose() {
    }
}
