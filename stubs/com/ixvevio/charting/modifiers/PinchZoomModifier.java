/* Part of the plain stand-in for the chart library: pinches zoom the axes about the point between
   the fingers; the scale factor multiplies the effect. */
package com.ixvevio.charting.modifiers;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.data.model.IRange;

public class PinchZoomModifier extends ChartModifierBase implements ScaleGestureDetector.OnScaleGestureListener {
    private float scaleFactor = 1f;
    private ScaleGestureDetector detector;

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        detector = new ScaleGestureDetector(parentSurface.getView().getContext(), this);
    }

    @Override
    protected boolean onTouch(MotionEvent event) {
        detector.onTouchEvent(event);
        return detector.isInProgress();
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        if (!(factor > 0)) {
            return false;
        }
        // fingers apart (factor > 1) narrow the ranges, fingers together widen them
        double grow = (1 / factor - 1) * scaleFactor;
        Rect area = parentSurface.getRenderableSeriesArea().getLayoutRect();
        for (IAxis axis : getAxesToModify()) {
            IRange range = axis.getVisibleRange();
            double span = range.getMaxAsDouble() - range.getMinAsDouble();
            if (!(span > 0)) {
                continue;
            }
            float focus = axis.isHorizontalAxis() ? detector.getFocusX() - area.left : detector.getFocusY() - area.top;
            double pivot = (ComparableUtil.toDouble(axis.getDataValue(focus)) - range.getMinAsDouble()) / span;
            axis.zoomBy(pivot * grow, (1 - pivot) * grow);
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
