/* Part of the plain stand-in for the chart library: a pie series. */
package com.ixvevio.charting.visuals.renderableSeries;

public class PieRenderableSeries extends PieDonutRenderableSeriesBase {
}
