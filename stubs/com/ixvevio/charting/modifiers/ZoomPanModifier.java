/* Part of the plain stand-in for the chart library: one-finger drags scroll the axes so that the
   content follows the finger; after a drag the Y axes may be zoomed to the extents of the data. */
package com.ixvevio.charting.modifiers;

import android.view.MotionEvent;

import com.ixvevio.charting.ClipMode;
import com.ixvevio.charting.visuals.axes.IAxis;

public class ZoomPanModifier extends ChartModifierBase {
    private boolean zoomExtentsY = true;
    private boolean panning;
    private float lastX;
    private float lastY;

    public void setZoomExtentsY(boolean zoomExtentsY) {
        this.zoomExtentsY = zoomExtentsY;
    }

    @Override
    protected boolean onTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                panning = true;
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // a second finger makes it a pinch
                panning = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!panning || event.getPointerCount() != 1) {
                    return false;
                }
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                for (IAxis axis : getAxesToModify()) {
                    axis.scroll(axis.isHorizontalAxis() ? dx : dy, ClipMode.None);
                }
                if (zoomExtentsY) {
                    parentSurface.zoomExtentsY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasPanning = panning;
                panning = false;
                return wasPanning;
            default:
                return false;
        }
    }
}
