/*
 * Base for viewport managers that control axis visible ranges for a surface found through a
 * service container. attachTo looks up the surface by the class given to the constructor and sets
 * the attached flag. Every zoom and invalidate call is forwarded to that surface only while
 * attached, and is dropped otherwise. updateXAxis, updateYAxis and tryPerformAutoRange run only
 * when this manager is not suspended. They wrap their work in a suspension of the axis that is
 * closed without resuming the axis, and pass any exception to the debug logger. Subclasses supply
 * the per-axis logic in onUpdateXAxis and onUpdateYAxis.
 */
package com.ixvevio.charting.viewportManagers;

import com.ixvevio.charting.visuals.IIxveVioController;
import com.ixvevio.charting.visuals.axes.AutoRange;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.data.model.IRange;

/**
 * Abstract base class that provides the base for the creation of custom viewport managers.
 *
 * A viewport manager is used to control the visible range of the axes of its parent surface.
 *
 * To customise the behaviour of the viewport manager you can create a new class which extends this one and override
 * {@link ViewportManagerBase#onUpdateXAxis(IAxisCore)} or {@link ViewportManagerBase#onUpdateYAxis(IAxisCore)} accordingly.
 */
public abstract class ViewportManagerBase<TParentSurface extends IIxveVioController> implements IViewportManager {

    /**
     * Class key that attachTo uses to look up the parent surface in the service container.
     */
    private final Class<TParentSurface> surfaceType;

    /**
     * Guards every forwarding call. It is false before attachTo and after detach, when
     * parentSurface is null.
     */
    private boolean attached;

    public TParentSurface parentSurface;

    public ViewportManagerBase(final Class<TParentSurface> surfaceType) {
        this.surfaceType = surfaceType;
    }

    @Override
    public final void animateZoomExtents(final long animationDuration) {
        if (attached) {
            parentSurface.animateZoomExtents(animationDuration);
        }
    }

    @Override
    public final void animateZoomExtentsX(final long animationDuration) {
        if (attached) {
            parentSurface.animateZoomExtentsX(animationDuration);
        }
    }

    @Override
    public final void animateZoomExtentsY(final long animationDuration) {
        if (attached) {
            parentSurface.animateZoomExtentsY(animationDuration);
        }
    }

    @Override
    public void decrementSuspend() {
        //do nothing by default
    }

    @Override
    public void attachTo(final IServiceContainer services) {
        // The service returned for surfaceType becomes the target of all forwarded zoom and
        // invalidate calls.
        this.parentSurface = services.getService(surfaceType);
        this.attached = true;
    }

    @Override
    public void detach() {
        this.parentSurface = null;
        this.attached = false;
    }

    @Override
    public final boolean getIsSuspended() {
        // Suspension is queried from UpdateSuspender with this instance as the key, matching the
        // suspenders created in suspendUpdates.
        return UpdateSuspender.getIsSuspended(this);
    }

    @Override
    public final void invalidateElement() {
        if (attached) {
            parentSurface.invalidateElement();
        }
    }

    @Override
    public final void invalidateParentSurface() {
        // Same forwarding as invalidateElement: both redraw the parent surface.
        if (attached) {
            parentSurface.invalidateElement();
        }
    }

    @Override
    public boolean isAttached() {
        return attached;
    }

    @Override
    public void onVisibleRangeChanged(final IAxisCore axis, final IRange oldRange, final IRange newRange, final boolean animate) {
        //base class does nothing
    }

    /**
     * For Always and Once modes, copies the axis's maximum range into its visible range, so a
     * maximum of 0..100 makes the visible range 0..100. A null or undefined maximum range leaves
     * the visible range untouched.
     */
    public void onApplyAutoRange(final IAxisCore axis) {
        if (axis.getAutoRange() == AutoRange.Always || axis.getAutoRange() == AutoRange.Once) {
            final IRange currentMaximumRange = axis.getMaximumRange(true);

            if (currentMaximumRange != null && currentMaximumRange.getIsDefined()) {
                axis.getVisibleRange().setMinMaxDouble(currentMaximumRange.getMinAsDouble(), currentMaximumRange.getMaxAsDouble());
            }
        }
    }

    public abstract void onUpdateXAxis(IAxisCore axis);

    public abstract void onUpdateYAxis(IAxisCore axis);

    @Override
    public void resumeUpdates(final IUpdateSuspender suspender) {
        //base class does nothing
    }

    @Override
    public final IUpdateSuspender suspendUpdates() {
        // Each call returns a new suspender tied to this manager, which is what getIsSuspended
        // reports on.
        return new UpdateSuspender(this);
    }

    @Override
    public final void tryPerformAutoRange(final IAxisCore axis) {
        if (!getIsSuspended()) {
            try (IUpdateSuspender suspender = axis.suspendUpdates()) {
                // The axis suspension is closed without resuming the axis.
                suspender.setResumeTargetOnClose(false);

                final AutoRange autoRange = axis.getAutoRange();
                // Always re-ranges on every call. Once re-ranges only while the axis has no valid
                // visible range or still holds its default one, so a range set later is not
                // overwritten.
                if (autoRange == AutoRange.Always || (autoRange == AutoRange.Once && (!axis.hasValidVisibleRange() || axis.hasDefaultVisibleRange()))) {
                    onApplyAutoRange(axis);
                }
            } catch (Exception e) {
                // Exceptions, including any thrown while closing the suspender, go to the debug
                // logger instead of propagating to the caller.
                IxveVioDebugLogger.instance().handleException(e);
            }
        }
    }

    @Override
    public final void updateXAxis(final IAxisCore axis) {
        // While this manager is suspended the call is simply skipped, not queued, because
        // resumeUpdates does nothing in this class.
        if (!getIsSuspended()) {
            try (IUpdateSuspender suspender = axis.suspendUpdates()) {
                suspender.setResumeTargetOnClose(false);
                onUpdateXAxis(axis);
            } catch (Exception e) {
                IxveVioDebugLogger.instance().handleException(e);
            }
        }
    }

    @Override
    public final void updateYAxis(IAxisCore axis) {
        if (!getIsSuspended()) {
            try (IUpdateSuspender suspender = axis.suspendUpdates()) {
                suspender.setResumeTargetOnClose(false);
                onUpdateYAxis(axis);
            } catch (Exception e) {
                IxveVioDebugLogger.instance().handleException(e);
            }
        }
    }

    @Override
    public final void zoomExtents() {
        if (attached) {
            parentSurface.zoomExtents();
        }
    }

    @Override
    public final void zoomExtentsX() {
        if (attached) {
            parentSurface.zoomExtentsX();
        }
    }

    @Override
    public final void zoomExtentsY() {
        if (attached) {
            parentSurface.zoomExtentsY();
        }
    }
}
