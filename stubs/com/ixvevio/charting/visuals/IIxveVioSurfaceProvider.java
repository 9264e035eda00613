/* Part of the plain stand-in for the chart library: an element placed on a surface. */
package com.ixvevio.charting.visuals;

public interface IIxveVioSurfaceProvider {
    IIxveVioSurface getParentSurface();
}
