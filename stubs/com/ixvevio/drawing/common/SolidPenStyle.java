/* Part of the plain stand-in for the chart library: solid lines of one colour. */
package com.ixvevio.drawing.common;

public class SolidPenStyle extends PenStyle {
    public static final SolidPenStyle DEFAULT_PEN_STYLE = new SolidPenStyle(0xFF000000, true, 1f);

    public SolidPenStyle(int color, boolean antiAliasing, float thickness) {
        super(color, antiAliasing, thickness);
    }
}
