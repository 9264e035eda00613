/* Part of the plain stand-in for the chart library: a brush made by the asset manager. */
package com.ixvevio.drawing.common;

public interface IBrush2D {
}
