/* Part of the plain stand-in for the chart library: the surface's series drawing manager. Each
   column is handed to the fill and outline contexts as its rectangle, each line as its two ends.
   Palette providers give no colours of their own here, so the bound pen and brush are used. */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IFillPaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IStrokePaletteProvider;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.IDrawingContext;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;

public class SeriesDrawingManager implements ISeriesDrawingManager {
    private IRenderContext2D renderContext;

    @Override
    public void beginDraw(IRenderContext2D renderContext, ISeriesRenderPassData renderPassData) {
        this.renderContext = renderContext;
    }

    @Override
    public void endDraw() {
        renderContext = null;
    }

    @Override
    public void iterateStackedColumns(IDrawingContext fillContext, IBrush2D brush, IDrawingContext outlineContext, IPen2D pen,
                                      FloatValues xCoords, FloatValues yCoords, FloatValues prevSeriesYCoords, float columnWidth) {
        for (int i = 0; i < xCoords.size(); i++) {
            float x = xCoords.getItemsArray()[i];
            float y = yCoords.getItemsArray()[i];
            float base = prevSeriesYCoords.getItemsArray()[i];
            float left = x - columnWidth / 2;
            float right = x + columnWidth / 2;
            fillContext.draw(renderContext, left, Math.min(y, base), right, Math.max(y, base), brush);
            outlineContext.draw(renderContext, left, Math.min(y, base), right, Math.max(y, base), pen);
        }
    }

    @Override
    public void iterateStackedColumns(IDrawingContext fillContext, BrushAssetBinding brush, IDrawingContext outlineContext, PenAssetBinding pen,
                                      FloatValues xCoords, FloatValues yCoords, FloatValues prevSeriesYCoords,
                                      IStrokePaletteProvider strokePaletteProvider, IFillPaletteProvider fillPaletteProvider, float columnWidth) {
        iterateStackedColumns(fillContext, brush.getBrush(), outlineContext, pen.getPen(), xCoords, yCoords, prevSeriesYCoords, columnWidth);
    }

    @Override
    public void iterateStackedColumnsAsLines(IDrawingContext linesContext, IPen2D pen, FloatValues xCoords, FloatValues yCoords, FloatValues prevSeriesYCoords) {
        for (int i = 0; i < xCoords.size(); i++) {
            float x = xCoords.getItemsArray()[i];
            linesContext.draw(renderContext, x, prevSeriesYCoords.getItemsArray()[i], x, yCoords.getItemsArray()[i], pen);
        }
    }

    @Override
    public void iterateStackedColumnsAsLines(IDrawingContext linesContext, PenAssetBinding pen, FloatValues xCoords, FloatValues yCoords,
                                             FloatValues prevSeriesYCoords, IStrokePaletteProvider strokePaletteProvider) {
        iterateStackedColumnsAsLines(linesContext, pen.getPen(), xCoords, yCoords, prevSeriesYCoords);
    }
}
