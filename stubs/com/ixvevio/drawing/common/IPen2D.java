/* Part of the plain stand-in for the chart library: a pen made by the asset manager. */
package com.ixvevio.drawing.common;

public interface IPen2D {
}
