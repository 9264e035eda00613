/* Part of the plain stand-in for the chart library: a 2D series: its data, axes and ranges, and how
   it is drawn. */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.data.model.IRange;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;

public interface IRenderableSeries extends IRenderableSeriesCore {
    IDataSeries getDataSeries();

    String getXAxisId();

    String getYAxisId();

    /** The X axis on the surface, or null when not attached. */
    IAxisCore getXAxis();

    IRange getXRange();

    /** The range of the y values whose x lies in the calculator's visible range. */
    IRange getYRange(ICoordinateCalculator xCoordinateCalculator, boolean isLogarithmic);

    boolean isValidForUpdate();

    /** Draws in the series area's coordinates. */
    void draw(IRenderContext2D renderContext, IAssetManager2D assetManager);
}
