/* Part of the plain stand-in for the chart library: the common work of the 2D modifiers: the
   surface they are attached to, whether they are enabled, and the axes they act on. */
package com.ixvevio.charting.modifiers;

import android.view.MotionEvent;

import com.ixvevio.charting.Direction2D;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.IServiceContainer;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartModifierBase implements IChartModifier {
    private IServiceContainer services;
    protected IIxveVioSurface parentSurface;
    private boolean isEnabled = true;
    private boolean receiveHandledEvents;
    private Direction2D xyDirection = Direction2D.XyDirection;

    @Override
    public void attachTo(IServiceContainer services) {
        this.services = services;
        this.parentSurface = services.getService(IIxveVioSurface.class);
    }

    @Override
    public void detach() {
        services = null;
        parentSurface = null;
    }

    @Override
    public boolean isAttached() {
        return services != null;
    }

    protected IServiceContainer getServices() {
        return services;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public boolean getReceiveHandledEvents() {
        return receiveHandledEvents;
    }

    public void setReceiveHandledEvents(boolean receiveHandledEvents) {
        this.receiveHandledEvents = receiveHandledEvents;
    }

    public void setXyDirection(Direction2D xyDirection) {
        this.xyDirection = xyDirection;
    }

    /** The X axes, the Y axes or both, as the direction says. */
    protected List<IAxis> getAxesToModify() {
        ArrayList<IAxis> axes = new ArrayList<>();
        if (xyDirection != Direction2D.YDirection) {
            axes.addAll(parentSurface.getXAxes());
        }
        if (xyDirection != Direction2D.XDirection) {
            axes.addAll(parentSurface.getYAxes());
        }
        return axes;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return isEnabled && isAttached() && onTouch(event);
    }

    /** Returns whether the touch was handled. */
    protected abstract boolean onTouch(MotionEvent event);

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return false;
    }
}
