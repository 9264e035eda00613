/* Part of the plain stand-in for the chart library: an axis's grid lines across the series area,
   and bands between every other pair of major ticks. */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.numerics.tickCoordinatesProviders.TickCoordinates;
import com.ixvevio.charting.visuals.rendering.RenderOperationLayers;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;

public class DefaultAxisGridLinesRenderer implements IAxisGridLinesRenderer, IAttachable {
    private IAxis axis;
    private int width;
    private int height;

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

    @Override
    public void onLayout(IAssetManager2D assetManager, int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onRenderSurfaceChanged() {
        // no assets are kept between passes
    }

    /** Draws in the series area's coordinates. */
    @Override
    public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, RenderOperationLayers layers) {
        IAxis axis = this.axis;
        if (axis == null) {
            return;
        }
        TickCoordinates coordinates = axis.getTickCoordinatesProvider().getTickCoordinates();
        boolean horizontal = axis.isHorizontalAxis();
        BrushStyle bands = axis.getAxisBandsStyle();
        if (axis.getDrawMajorBands() && bands != null && bands.isVisible()) {
            IBrush2D brush = assetManager.createBrush(bands, 0, 1f);
            float[] major = coordinates.getMajorTickCoordinates().getItemsArray();
            for (int i = 0; i + 1 < coordinates.getMajorTickCoordinates().size(); i += 2) {
                if (horizontal) {
                    renderContext.fillRectangle(Math.min(major[i], major[i + 1]), 0, Math.max(major[i], major[i + 1]), height, brush);
                } else {
                    renderContext.fillRectangle(0, Math.min(major[i], major[i + 1]), width, Math.max(major[i], major[i + 1]), brush);
                }
            }
        }
        if (axis.getDrawMinorGridLines()) {
            drawLines(renderContext, assetManager, coordinates.getMinorTickCoordinates(), axis.getMinorGridLineStyle(), horizontal);
        }
        if (axis.getDrawMajorGridLines()) {
            drawLines(renderContext, assetManager, coordinates.getMajorTickCoordinates(), axis.getMajorGridLineStyle(), horizontal);
        }
    }

    private void drawLines(IRenderContext2D renderContext, IAssetManager2D assetManager, FloatValues coordinates, PenStyle style, boolean horizontal) {
        if (style == null || !style.isVisible() || coordinates.size() == 0) {
            return;
        }
        float[] lines = new float[coordinates.size() * 4];
        for (int i = 0; i < coordinates.size(); i++) {
            float at = coordinates.getItemsArray()[i];
            lines[i * 4] = horizontal ? at : 0;
            lines[i * 4 + 1] = horizontal ? 0 : at;
            lines[i * 4 + 2] = horizontal ? at : width;
            lines[i * 4 + 3] = horizontal ? height : at;
        }
        renderContext.drawLines(lines, 0, lines.length, assetManager.createPen(style));
    }
}
