/* Part of the plain stand-in for the chart library: series drawn as columns from zero (or the
   series below) to each value, as wide as 70% of the closest spacing of the points. */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.StackedColumnRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.StackedSeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;

public abstract class BaseColumnRenderableSeries extends BaseRenderableSeries {
    private BrushStyle fillBrushStyle = new SolidBrushStyle(0xFF808080);

    /** The stand-in has no hit-test modifiers; the providers are taken for the real signature. */
    protected BaseColumnRenderableSeries(ISeriesRenderPassData renderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
        super(renderPassData);
    }

    public BrushStyle getFillBrushStyle() {
        return fillBrushStyle;
    }

    public void setFillBrushStyle(BrushStyle fillBrushStyle) {
        this.fillBrushStyle = fillBrushStyle;
        invalidateElement();
    }

    /** The brush fills each column on its own (0). */
    public int getFillBrushMappingMode() {
        return 0;
    }

    @Override
    public void internalUpdateRenderPassData(ISeriesRenderPassData renderPassData, IDataSeries<?, ?> dataSeries, ResamplingMode resamplingMode, IPointResamplerFactory pointResamplerFactory) throws Exception {
        super.internalUpdateRenderPassData(renderPassData, dataSeries, resamplingMode, pointResamplerFactory);
        if (renderPassData instanceof StackedSeriesRenderPassData) {
            StackedSeriesRenderPassData data = (StackedSeriesRenderPassData) renderPassData;
            data.prevSeriesYCoords.clear();
            float zero = getYCoordinate(0);
            for (int i = 0; i < data.xCoords.size(); i++) {
                data.prevSeriesYCoords.add(zero);
            }
        }
        if (renderPassData instanceof StackedColumnRenderPassData) {
            FloatValues x = ((StackedColumnRenderPassData) renderPassData).xCoords;
            float spacing = Float.MAX_VALUE;
            for (int i = 1; i < x.size(); i++) {
                spacing = Math.min(spacing, Math.abs(x.getItemsArray()[i] - x.getItemsArray()[i - 1]));
            }
            ((StackedColumnRenderPassData) renderPassData).columnPixelWidth = spacing == Float.MAX_VALUE ? 0 : spacing * 0.7f;
        }
    }
}
