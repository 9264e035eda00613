/* Part of the plain stand-in for the chart library: the view an axis occupies on its surface, laid
   out over the axis's area. */
package com.ixvevio.charting.visuals.axes;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.utility.ViewUtil;

public class AxisModifierSurface extends View implements IAxisModifierSurface {
    public AxisModifierSurface(Context context) {
        super(context);
    }

    /** The stand-in's axis view takes no gestures, so it needs nothing from its axis. */
    @Override
    public void init(IAxis axis) {
    }

    @Override
    public void layoutArea(int left, int top, int right, int bottom) {
        layout(left, top, right, bottom);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean getBoundsRelativeTo(Rect boundsRect, IHitTestable relativeTo) {
        return ViewUtil.getBoundsRelativeTo(this, relativeTo, boundsRect);
    }

    @Override
    public boolean getBoundsRelativeTo(RectF boundsRect, IHitTestable relativeTo) {
        return ViewUtil.getBoundsRelativeTo(this, relativeTo, boundsRect);
    }

    @Override
    public boolean isPointWithinBounds(float x, float y) {
        return ViewUtil.isPointWithinBounds(this, x, y);
    }

    @Override
    public boolean isPointWithinBounds(float x, float y, IHitTestable relativeTo) {
        return ViewUtil.isPointWithinBounds(this, x, y, relativeTo);
    }

    @Override
    public boolean translatePoint(PointF point, IHitTestable relativeTo) {
        return ViewUtil.translatePoint(this, point, relativeTo);
    }
}
