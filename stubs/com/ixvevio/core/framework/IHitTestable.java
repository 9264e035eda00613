/* Part of the plain stand-in for the chart library: an element placed on screen that can be
   hit-tested and whose bounds can be compared with another element's. */
package com.ixvevio.core.framework;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

public interface IHitTestable {
    boolean getBoundsRelativeTo(Rect boundsRect, IHitTestable relativeTo);

    boolean getBoundsRelativeTo(RectF boundsRect, IHitTestable relativeTo);

    View getView();

    boolean isPointWithinBounds(float x, float y);

    boolean isPointWithinBounds(float x, float y, IHitTestable relativeTo);

    boolean translatePoint(PointF point, IHitTestable relativeTo);
}
