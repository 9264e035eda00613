/* Part of the plain stand-in for the chart library: the layers of a drawing pass. The stand-in
   draws in one layer, in order (grid lines, series, axes, annotations), so this holds nothing. */
package com.ixvevio.charting.visuals.rendering;

public final class RenderOperationLayers {
}
