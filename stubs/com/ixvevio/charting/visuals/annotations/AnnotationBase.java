/* Part of the plain stand-in for the chart library: an annotation placed at (x1, y1) by its anchor
   points. Its place is worked out from the axes at every drawing pass. */
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;

import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.AxisCore;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.IAxisCore;

public abstract class AnnotationBase implements IAnnotation {
    private final Context context;
    private Comparable x1;
    private Comparable y1;
    private HorizontalAnchorPoint horizontalAnchorPoint = HorizontalAnchorPoint.Left;
    private VerticalAnchorPoint verticalAnchorPoint = VerticalAnchorPoint.Top;
    private boolean isEditable;

    protected AnnotationBase(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setX1(Comparable x1) {
        this.x1 = x1;
    }

    public void setY1(Comparable y1) {
        this.y1 = y1;
    }

    public void setHorizontalAnchorPoint(HorizontalAnchorPoint anchorPoint) {
        this.horizontalAnchorPoint = anchorPoint;
    }

    public void setVerticalAnchorPoint(VerticalAnchorPoint anchorPoint) {
        this.verticalAnchorPoint = anchorPoint;
    }

    /** Whether the user may drag the annotation (the stand-in has no annotation dragging). */
    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    @Override
    public String getXAxisId() {
        return AxisCore.DEFAULT_AXIS_ID;
    }

    @Override
    public String getYAxisId() {
        return AxisCore.DEFAULT_AXIS_ID;
    }

    @Override
    public void onAxisAlignmentChanged(IAxis axis, AxisAlignment newAlignment, AxisAlignment oldAlignment) {
        // the place is worked out from the axes at every drawing pass
    }

    protected abstract int measureWidth();

    protected abstract int measureHeight();

    /** Draws with the annotation's top-left corner at (0, 0). */
    protected abstract void drawContent(Canvas canvas);

    @Override
    public void onDraw(Canvas canvas, IAxisCore xAxis, IAxisCore yAxis) {
        if (x1 == null || y1 == null) {
            return;
        }
        float x = xAxis.getCoordinate(x1);
        float y = yAxis.getCoordinate(y1);
        if (Float.isNaN(x) || Float.isNaN(y)) {
            return;
        }
        int width = measureWidth();
        int height = measureHeight();
        float left = horizontalAnchorPoint == HorizontalAnchorPoint.Left ? x : horizontalAnchorPoint == HorizontalAnchorPoint.Center ? x - width / 2f : x - width;
        float top = verticalAnchorPoint == VerticalAnchorPoint.Top ? y : verticalAnchorPoint == VerticalAnchorPoint.Center ? y - height / 2f : y - height;
        canvas.save();
        canvas.translate(left, top);
        drawContent(canvas);
        canvas.restore();
    }
}
