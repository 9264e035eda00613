/* Part of the plain stand-in for the chart library: the hit provider of stacked columns. */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

public class StackedColumnHitProvider implements IHitProvider {
}
