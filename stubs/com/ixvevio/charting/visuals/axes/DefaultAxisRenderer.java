/* Part of the plain stand-in for the chart library: an axis's major tick marks and labels, on the
   side of its area next to the series. Its thickness is the tick length plus the labels' height
   (horizontal axis) or widest label (vertical axis) and margins. */
package com.ixvevio.charting.visuals.axes;

import android.graphics.Paint;

import com.ixvevio.charting.layoutManagers.DefaultLayoutManager;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;

public class DefaultAxisRenderer extends AxisRendererComponentBase implements IAxisRenderer, IAttachable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IAxis axis;

    @Override
    public void attachTo(IServiceContainer services) {
        axis = services.getService(IAxis.class);
    }

    @Override
    public void detach() {
        axis = null;
    }

    @Override
    public boolean isAttached() {
        return axis != null;
    }

    private FontStyle font() {
        FontStyle style = axis.getTickLabelStyle();
        return style != null ? style : FontStyle.DEFAULT_FONT_STYLE;
    }

    private float tickLength() {
        return axis.getDrawMajorTicks() ? axis.getMajorTickLineLength() : 0;
    }

    @Override
    public void measure() {
        IAxis axis = this.axis;
        if (axis == null) {
            setMeasuredDimensions(0, 0);
            return;
        }
        boolean horizontal = axis.isHorizontalAxis();
        float size = tickLength();
        if (axis.getDrawLabels()) {
            font().initPaint(paint);
            AxisTickLabelStyle margins = axis.getAxisTickLabelStyle();
            if (horizontal) {
                size += paint.descent() - paint.ascent() + margins.marginTop + margins.marginBottom;
            } else {
                DoubleValues ticks = axis.getTickProvider().getTicks().getMajorTicks();
                float widest = 0;
                for (int i = 0; i < ticks.size(); i++) {
                    widest = Math.max(widest, paint.measureText(axis.formatText(ticks.getItemsArray()[i]).toString()));
                }
                size += widest + margins.marginLeft + margins.marginRight;
            }
        }
        int thickness = (int) Math.ceil(size);
        setMeasuredDimensions(horizontal ? 0 : thickness, horizontal ? thickness : 0);
    }

    @Override
    public void onAxisLayoutChanged() {
        // measure() reads the axis afresh in every pass
    }

    @Override
    public void onRenderSurfaceChanged() {
        // no assets are kept between passes
    }

    /** Draws in the axis's coordinates (the surface moves the canvas to the axis's area). */
    @Override
    public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
        IAxis axis = this.axis;
        if (axis == null) {
            return;
        }
        DoubleValues values = axis.getTickProvider().getTicks().getMajorTicks();
        FloatValues coordinates = axis.getTickCoordinatesProvider().getTickCoordinates().getMajorTickCoordinates();
        int count = Math.min(values.size(), coordinates.size());
        AxisAlignment side = DefaultLayoutManager.getAlignment(axis);
        AxisTickLabelStyle margins = axis.getAxisTickLabelStyle();
        FontStyle font = font();
        font.initPaint(paint);
        float textHeight = paint.descent() - paint.ascent();
        float tick = tickLength();
        float[] lines = new float[count * 4];
        for (int i = 0; i < count; i++) {
            float at = coordinates.getItemsArray()[i] - axis.getAxisOffset();
            float from;
            float to;
            String label = axis.formatText(values.getItemsArray()[i]).toString();
            float labelWidth = paint.measureText(label);
            float x;
            float y;
            switch (side) {
                case Top:
                    from = layoutRect.bottom;
                    to = from - tick;
                    x = at - labelWidth / 2;
                    y = to - margins.marginBottom - textHeight;
                    break;
                case Left:
                    from = layoutRect.right;
                    to = from - tick;
                    x = to - margins.marginRight - labelWidth;
                    y = at - textHeight / 2;
                    break;
                case Right:
                    from = layoutRect.left;
                    to = from + tick;
                    x = to + margins.marginLeft;
                    y = at - textHeight / 2;
                    break;
                default:
                    from = layoutRect.top;
                    to = from + tick;
                    x = at - labelWidth / 2;
                    y = to + margins.marginTop;
                    break;
            }
            boolean horizontal = side == AxisAlignment.Top || side == AxisAlignment.Bottom;
            lines[i * 4] = horizontal ? at : from;
            lines[i * 4 + 1] = horizontal ? from : at;
            lines[i * 4 + 2] = horizontal ? at : to;
            lines[i * 4 + 3] = horizontal ? to : at;
            if (axis.getDrawLabels()) {
                renderContext.drawText(label, x, y, font);
            }
        }
        PenStyle pen = axis.getMajorTickLineStyle();
        if (tick > 0 && pen != null && pen.isVisible()) {
            renderContext.drawLines(lines, 0, lines.length, assetManager.createPen(pen));
        }
    }
}
