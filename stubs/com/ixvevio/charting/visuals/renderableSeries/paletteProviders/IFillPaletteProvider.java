/* Part of the plain stand-in for the chart library: a palette provider of fill colours. */
package com.ixvevio.charting.visuals.renderableSeries.paletteProviders;

public interface IFillPaletteProvider extends IPaletteProvider {
}
