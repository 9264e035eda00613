/* Part of the plain stand-in for the chart library: a column series stacked with others. */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.core.common.Size;

public interface IStackedColumnRenderableSeries extends IRenderableSeries {
    IDataSeries getFirstDataSeries();

    ISeriesRenderPassData getFirstRenderPassData();

    boolean hasValidRenderPassData();

    boolean isUpdateOfStackedRenderPassDataRequired(ICoordinateCalculator xCoordinateCalculator, ICoordinateCalculator yCoordinateCalculator, Size viewportSize);

    void shiftColumnCenters(int[] stackedColumnsCount, int[] stackedColumnsIndex, float columnWidth, float columnSpacing);

    void updateColumnPixelWidth(float columnPixelWidth);
}
