/* Part of the plain stand-in for the chart library: how areas are filled. */
package com.ixvevio.drawing.common;

public abstract class BrushStyle extends Style {
    public final int color;

    protected BrushStyle(int color) {
        this.color = color;
    }

    @Override
    public boolean isVisible() {
        return (color >>> 24) != 0;
    }
}
