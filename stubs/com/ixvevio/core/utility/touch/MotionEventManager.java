/* Part of the plain stand-in for the chart library: registers each subscribed modifier as a touch
   dispatcher of its surface. */
package com.ixvevio.core.utility.touch;

import com.ixvevio.charting.modifiers.IChartModifierCore;
import com.ixvevio.charting.visuals.IIxveVioSurfaceBase;

import java.util.IdentityHashMap;

public class MotionEventManager implements IMotionEventManager {
    private final IdentityHashMap<IChartModifierCore, IIxveVioSurfaceBase> surfaces = new IdentityHashMap<>();

    @Override
    public void subscribe(IIxveVioSurfaceBase surface, IChartModifierCore modifier) {
        surfaces.put(modifier, surface);
        surface.addMotionEventDispatcher(modifier);
    }

    @Override
    public void unsubscribe(IChartModifierCore modifier) {
        IIxveVioSurfaceBase surface = surfaces.remove(modifier);
        if (surface != null) {
            surface.removeMotionEventDispatcher(modifier);
        }
    }
}
