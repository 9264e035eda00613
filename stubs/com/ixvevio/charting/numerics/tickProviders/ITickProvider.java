/* Part of the plain stand-in for the chart library: chooses the tick values of an axis. */
package com.ixvevio.charting.numerics.tickProviders;

import com.ixvevio.core.framework.IAttachable;

public interface ITickProvider extends IAttachable {
    void update();

    AxisTicks getTicks();
}
