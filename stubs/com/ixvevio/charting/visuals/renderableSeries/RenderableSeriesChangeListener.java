/* Part of the plain stand-in for the chart library: told when a series is shown, hidden or
   selected. */
package com.ixvevio.charting.visuals.renderableSeries;

public interface RenderableSeriesChangeListener {
    void onRenderableSeriesChanged(IRenderableSeriesCore renderableSeries);
}
