/* Part of the plain stand-in for the chart library: told when the surface changes size. */
package com.ixvevio.charting.visuals;

import com.ixvevio.charting.utility.ResizedMessage;

public interface IChartResizeListener {
    default void onParentSurfaceResized(ResizedMessage message) {
    }
}
