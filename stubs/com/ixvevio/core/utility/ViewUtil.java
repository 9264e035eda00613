/* Part of the plain stand-in for the chart library: bounds and points of views relative to each
   other, through their positions in the window. */
package com.ixvevio.core.utility;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.ixvevio.core.framework.IHitTestable;

public final class ViewUtil {
    private ViewUtil() {
    }

    /** The offset of the view from the element's view, in window coordinates. */
    private static int[] offset(View view, IHitTestable relativeTo) {
        int[] from = new int[2];
        int[] to = new int[2];
        view.getLocationInWindow(from);
        if (relativeTo != null && relativeTo.getView() != null) {
            relativeTo.getView().getLocationInWindow(to);
        }
        return new int[]{from[0] - to[0], from[1] - to[1]};
    }

    public static boolean getBoundsRelativeTo(View view, IHitTestable relativeTo, Rect bounds) {
        int[] offset = offset(view, relativeTo);
        bounds.set(offset[0], offset[1], offset[0] + view.getWidth(), offset[1] + view.getHeight());
        return true;
    }

    public static boolean getBoundsRelativeTo(View view, IHitTestable relativeTo, RectF bounds) {
        int[] offset = offset(view, relativeTo);
        bounds.set(offset[0], offset[1], offset[0] + view.getWidth(), offset[1] + view.getHeight());
        return true;
    }

    public static boolean isPointWithinBounds(View view, float x, float y) {
        return x >= 0 && y >= 0 && x < view.getWidth() && y < view.getHeight();
    }

    /** The point is in the coordinates of the element's view. */
    public static boolean isPointWithinBounds(View view, float x, float y, IHitTestable relativeTo) {
        int[] offset = offset(view, relativeTo);
        return isPointWithinBounds(view, x - offset[0], y - offset[1]);
    }

    /** Moves the point from the coordinates of the element's view into the view's. */
    public static boolean translatePoint(View view, PointF point, IHitTestable relativeTo) {
        int[] offset = offset(view, relativeTo);
        point.offset(-offset[0], -offset[1]);
        return true;
    }
}
