/* Part of the plain stand-in for the chart library: gives the axis info and tooltips of an axis. */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.core.framework.IAttachable;

public interface IAxisInfoProvider extends IAttachable {
    AxisInfo getAxisInfo();

    IAxisTooltip getAxisTooltip();

    IAxisTooltip getAxisTooltip(Class<?> modifierType);
}
