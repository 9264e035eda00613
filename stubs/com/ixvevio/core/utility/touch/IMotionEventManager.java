/* Part of the plain stand-in for the chart library: routes a surface's touch events to modifiers. */
package com.ixvevio.core.utility.touch;

import com.ixvevio.charting.modifiers.IChartModifierCore;
import com.ixvevio.charting.visuals.IIxveVioSurfaceBase;

public interface IMotionEventManager {
    void subscribe(IIxveVioSurfaceBase surface, IChartModifierCore modifier);

    void unsubscribe(IChartModifierCore modifier);
}
