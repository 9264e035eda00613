/* Part of the plain stand-in for the chart library: gives points their own colours (the stand-in's series use their pens and brushes). */
package com.ixvevio.charting.visuals.renderableSeries.paletteProviders;

public interface IPaletteProvider {
}
