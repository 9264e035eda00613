/* Part of the plain stand-in for the chart library: the common work of the pie chart modifiers. */
package com.ixvevio.charting.modifiers;

import android.view.MotionEvent;

import com.ixvevio.charting.visuals.IIxveVioSurfaceBase;
import com.ixvevio.core.IServiceContainer;

public abstract class PieChartModifierBase implements IPieChartModifier {
    protected IIxveVioSurfaceBase parentSurface;
    private boolean isEnabled = true;

    @Override
    public void attachTo(IServiceContainer services) {
        parentSurface = services.getService(IIxveVioSurfaceBase.class);
    }

    @Override
    public void detach() {
        parentSurface = null;
    }

    @Override
    public boolean isAttached() {
        return parentSurface != null;
    }

    public boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public boolean getReceiveHandledEvents() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return false;
    }
}
