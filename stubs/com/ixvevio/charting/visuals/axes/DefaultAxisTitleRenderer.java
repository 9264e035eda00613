/* Part of the plain stand-in for the chart library: an axis title, centred in its area on the
   outer side of the axis. */
package com.ixvevio.charting.visuals.axes;

import android.graphics.Paint;
import android.text.TextUtils;

import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;

public class DefaultAxisTitleRenderer extends AxisRendererComponentBase implements IAxisTitleRenderer, IAttachable {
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
        FontStyle style = axis.getTitleStyle();
        return style != null ? style : FontStyle.DEFAULT_FONT_STYLE;
    }

    @Override
    public void measure() {
        IAxis axis = this.axis;
        CharSequence title = axis == null ? null : axis.getAxisTitle();
        if (TextUtils.isEmpty(title)) {
            setMeasuredDimensions(0, 0);
            return;
        }
        font().initPaint(paint);
        if (axis.isHorizontalAxis()) {
            setMeasuredDimensions(0, (int) Math.ceil(paint.descent() - paint.ascent()) + axis.getAxisTitleMarginTop() + axis.getAxisTitleMarginBottom());
        } else {
            setMeasuredDimensions((int) Math.ceil(paint.measureText(title.toString())) + axis.getAxisTitleMarginLeft() + axis.getAxisTitleMarginRight(), 0);
        }
    }

    @Override
    public void onAxisLayoutChanged() {
        // measure() reads the axis afresh in every pass
    }

    @Override
    public void onRenderSurfaceChanged() {
        // no assets are kept between passes
    }

    @Override
    public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
        IAxis axis = this.axis;
        CharSequence title = axis == null ? null : axis.getAxisTitle();
        if (TextUtils.isEmpty(title)) {
            return;
        }
        FontStyle font = font();
        font.initPaint(paint);
        float width = paint.measureText(title.toString());
        float height = paint.descent() - paint.ascent();
        renderContext.drawText(title, layoutRect.exactCenterX() - width / 2, layoutRect.exactCenterY() - height / 2, font);
    }
}
