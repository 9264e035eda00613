/* Part of the plain stand-in for the chart library: colours at stops from 0 to 1 of a gradient. */
package com.ixvevio.charting.visuals.renderableSeries;

public class ColorMap {
    public final int[] colors;
    public final float[] stops;

    public ColorMap(int[] colors, float[] stops) {
        this.colors = colors;
        this.stops = stops;
    }
}
