/* Part of the plain stand-in for the chart library: a 2D chart surface with axes, series,
   annotations, a layout manager and a viewport manager. */
package com.ixvevio.charting.visuals;

import android.graphics.drawable.Drawable;

import com.ixvevio.charting.layoutManagers.ILayoutManager;
import com.ixvevio.charting.layoutManagers.ILayoutable;
import com.ixvevio.charting.model.AnnotationCollection;
import com.ixvevio.charting.model.AxisCollection;
import com.ixvevio.charting.model.RenderableSeriesCollection;
import com.ixvevio.charting.viewportManagers.IViewportManager;
import com.ixvevio.charting.visuals.axes.IAxisModifierSurface;

public interface IIxveVioSurface extends IIxveVioSurfaceBase, IIxveVioController {
    AxisCollection getXAxes();

    AxisCollection getYAxes();

    RenderableSeriesCollection getRenderableSeries();

    AnnotationCollection getAnnotations();

    ILayoutManager getLayoutManager();

    IViewportManager getViewportManager();

    ILayoutable getRenderableSeriesArea();

    ILayoutable getAnnotationUnderlaySurface();

    ILayoutable getAnnotationOverlaySurface();

    ILayoutable getModifierSurface();

    void addAxisModifierSurface(IAxisModifierSurface axisModifierSurface);

    void removeAxisModifierSurface(IAxisModifierSurface axisModifierSurface);

    Drawable getBackground();

    int getWidth();

    int getHeight();
}
