/* Part of the plain stand-in for the chart library: the nearest-point provider of stacked columns. */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

public class NearestStackedColumnPointProvider implements INearestPointProvider {
}
