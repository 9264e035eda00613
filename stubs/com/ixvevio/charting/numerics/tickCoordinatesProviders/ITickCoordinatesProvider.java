/* Part of the plain stand-in for the chart library: turns an axis's ticks into pixel coordinates. */
package com.ixvevio.charting.numerics.tickCoordinatesProviders;

import com.ixvevio.core.framework.IAttachable;

public interface ITickCoordinatesProvider extends IAttachable {
    void update();

    TickCoordinates getTickCoordinates();
}
