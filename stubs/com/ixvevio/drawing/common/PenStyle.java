/* Part of the plain stand-in for the chart library: how lines are stroked. */
package com.ixvevio.drawing.common;

public abstract class PenStyle extends Style {
    public final int color;
    public final boolean antiAliasing;
    /** In pixels. */
    public final float thickness;

    protected PenStyle(int color, boolean antiAliasing, float thickness) {
        this.color = color;
        this.antiAliasing = antiAliasing;
        this.thickness = thickness;
    }

    @Override
    public boolean isVisible() {
        return (color >>> 24) != 0 && thickness > 0;
    }
}
