/* Part of the plain stand-in for the chart library: a donut series. */
package com.ixvevio.charting.visuals.renderableSeries;

public class DonutRenderableSeries extends PieDonutRenderableSeriesBase {
}
