/* Part of the plain stand-in for the chart library: a fill of one colour. */
package com.ixvevio.drawing.common;

public class SolidBrushStyle extends BrushStyle {
    public SolidBrushStyle(int color) {
        super(color);
    }
}
