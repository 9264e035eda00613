/* Part of the plain stand-in for the chart library: the coordinates of stacked columns and their
   width in pixels. */
package com.ixvevio.charting.visuals.renderableSeries.data;

public class StackedColumnRenderPassData extends StackedSeriesRenderPassData {
    public float columnPixelWidth;
}
