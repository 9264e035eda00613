/* Part of the plain stand-in for the chart library: what a series worked out for drawing in one
   pass. */
package com.ixvevio.charting.visuals.renderableSeries.data;

public interface ISeriesRenderPassData {
    boolean isValid();
}
