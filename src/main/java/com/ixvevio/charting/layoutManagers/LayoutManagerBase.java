package com.ixvevio.charting.layoutManagers;

import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.IServiceContainer;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Base for layout managers. parentSurface and services are set only while attached, so the layout
 * helpers below need attachTo to have run first.
 */
public abstract class LayoutManagerBase implements ILayoutManager {

    public IIxveVioSurface parentSurface;
    public IServiceContainer services;
    private boolean attached;

    /**
     * Called by IxveVioSurface to attach the layout manager
     *
     * @param services The services container to get services from to attach
     */
    public void attachTo(IServiceContainer services) {
        this.services = services;
        // The surface comes from the container; if it is not registered, parentSurface stays null
        // and the layout helpers throw NullPointerException.
        this.parentSurface = services.getService(IIxveVioSurface.class);

        this.attached = true;
    }

    /**
     * Called by IxveVioSurface to detach the layout manager
     */
    public void detach() {
        // After detach both references are null, so calling layoutChartCenter or
        // notifyOnAxisAlignmentChanged throws until the next attachTo.
        this.parentSurface = null;
        this.services = null;

        this.attached = false;
    }

    /***
     * Returns true if the layout manager is attached
     * @return true if the layoutmanager is attached
     */
    public final boolean isAttached() {
        return this.attached;
    }

    /**
     * Layout the chart center area - the area which holds renderable series, annotations, modifiers
     *
     * @param x      x coordinate of layout area
     * @param y      y coordinate of layout area
     * @param width  width of layout area
     * @param height height of layout area
     */
    public final void layoutChartCenter(int x, int y, int width, int height) {
        // All four layers get the same rectangle, so series, annotations and modifier hit areas
        // share one coordinate space.
        this.parentSurface.getRenderableSeriesArea().layoutArea(x, y, width, height);
        this.parentSurface.getAnnotationUnderlaySurface().layoutArea(x, y, width, height);
        this.parentSurface.getAnnotationOverlaySurface().layoutArea(x, y, width, height);
        this.parentSurface.getModifierSurface().layoutArea(x, y, width, height);
    }

    /**
     * Notifies the {@link IIxveVioSurface} that an axis has changed its alignment. Typically called after layout in the {@link ILayoutManager} implementation when an axis
     * moves, e. g. X1 axis with ALIGNMENT.BOTTOM to ALIGNMENT.TOP. This enables {@link IAnnotation} instances to be updated with the new axis alignment so positions and sizes return valid values
     *
     * @param axis                 The axis being and the {@link IAnnotation} instances that can be attached to this axis
     * @param axisAlignmentNew     The new alignment of the axis, to be used for coordinate calculation
     * @param axisAlignmentPrevious The previous alignment of the axis
     */
    public final void notifyOnAxisAlignmentChanged(IAxis axis, AxisAlignment axisAlignmentNew, AxisAlignment axisAlignmentPrevious) {
        ArrayList<IAnnotation> annotations = this.parentSurface.getAnnotations();
        for (int annotationIndex = 0; annotationIndex < annotations.size(); annotationIndex++) {
            IAnnotation annotation = annotations.get(annotationIndex);
            String axisIdToChange = axis.getAxisId();
            // An annotation is notified if either its X or Y axis id matches. Objects.equals makes
            // a null axis id match annotations whose id is also null.
            if (Objects.equals(axisIdToChange, annotation.getXAxisId()) || Objects.equals(axisIdToChange, annotation.getYAxisId())) {
                // This axis affects the annotation
                annotation.onAxisAlignmentChanged(axis, axisAlignmentNew, axisAlignmentPrevious);
            }
        }
    }
}
