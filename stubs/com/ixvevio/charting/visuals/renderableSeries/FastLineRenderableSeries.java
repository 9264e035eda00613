/* Part of the plain stand-in for the chart library: a series drawn as a line through its points
   with its stroke pen. */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XySeriesRenderPassData;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;

public class FastLineRenderableSeries extends BaseRenderableSeries {
    public FastLineRenderableSeries() {
        super(new XySeriesRenderPassData());
    }

    @Override
    public void internalDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, ISeriesRenderPassData renderPassData) {
        XySeriesRenderPassData data = (XySeriesRenderPassData) renderPassData;
        PenStyle style = getStrokeStyle();
        int points = (int) Math.ceil(data.xCoords.size() * getSweepFraction());
        if (points < 2 || style == null || !style.isVisible() || getOpacity() == 0) {
            return;
        }
        float[] x = data.xCoords.getItemsArray();
        float[] y = data.yCoords.getItemsArray();
        float[] lines = new float[(points - 1) * 4];
        for (int i = 1; i < points; i++) {
            lines[(i - 1) * 4] = x[i - 1];
            lines[(i - 1) * 4 + 1] = y[i - 1];
            lines[(i - 1) * 4 + 2] = x[i];
            lines[(i - 1) * 4 + 3] = y[i];
        }
        renderContext.drawLines(lines, 0, lines.length, assetManager.createPen(style, getOpacity()));
    }
}
