package com.ixvevio.charting.viewportManagers;

import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.IAxisCore;

/**
 * Binds to the IIxveVioSurface service on attach. Both axis hooks are empty, so only the base
 * class behaviour applies.
 */
public class DefaultViewportManager extends ViewportManagerBase<IIxveVioSurface> {

    public DefaultViewportManager() {
        super(IIxveVioSurface.class);
    }

    @Override
    public void onUpdateXAxis(IAxisCore axis) {
        //do nothing, use default behaviour
    }

    @Override
    public void onUpdateYAxis(IAxisCore axis) {
        //do nothing, use default behaviour
    }
}
