/* Part of the plain stand-in for the chart library: draws the parts of a series (columns, lines)
   with drawing contexts. */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IFillPaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IStrokePaletteProvider;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.IDrawingContext;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;

public interface ISeriesDrawingManager {
    void beginDraw(IRenderContext2D renderContext, ISeriesRenderPassData renderPassData);

    void endDraw();

    void iterateStackedColumns(IDrawingContext fillContext, IBrush2D brush, IDrawingContext outlineContext, IPen2D pen,
                               FloatValues xCoords, FloatValues yCoords, FloatValues prevSeriesYCoords, float columnWidth);

    void iterateStackedColumns(IDrawingContext fillContext, BrushAssetBinding brush, IDrawingContext outlineContext, PenAssetBinding pen,
                               FloatValues xCoords, FloatValues yCoords, FloatValues prevSeriesYCoords,
                               IStrokePaletteProvider strokePaletteProvider, IFillPaletteProvider fillPaletteProvider, float columnWidth);

    void iterateStackedColumnsAsLines(IDrawingContext linesContext, IPen2D pen, FloatValues xCoords, FloatValues yCoords, FloatValues prevSeriesYCoords);

    void iterateStackedColumnsAsLines(IDrawingContext linesContext, PenAssetBinding pen, FloatValues xCoords, FloatValues yCoords,
                                      FloatValues prevSeriesYCoords, IStrokePaletteProvider strokePaletteProvider);
}
