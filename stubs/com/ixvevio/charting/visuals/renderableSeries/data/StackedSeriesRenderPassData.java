/* Part of the plain stand-in for the chart library: the coordinates of a stacked series, with the
   y coordinates of the series below (or of zero). */
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.core.model.FloatValues;

public class StackedSeriesRenderPassData extends XySeriesRenderPassData {
    public final FloatValues prevSeriesYCoords = new FloatValues();
    public float strokeThickness;
}
