/* Part of the plain stand-in for the chart library: a palette provider of line colours. */
package com.ixvevio.charting.visuals.renderableSeries.paletteProviders;

public interface IStrokePaletteProvider extends IPaletteProvider {
}
