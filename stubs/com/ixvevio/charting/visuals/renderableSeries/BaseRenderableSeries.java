/* Part of the plain stand-in for the chart library: the common work of the 2D series: data, pens,
   axes by id, ranges, and a drawing pass that turns the data into pixel coordinates and draws
   them. The coordinates are worked out afresh in every pass. */
package com.ixvevio.charting.visuals.renderableSeries;

import android.graphics.Rect;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.AxisCore;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XySeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IPaletteProvider;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidPenStyle;

import java.util.List;

public abstract class BaseRenderableSeries extends RenderableSeriesCore implements IRenderableSeries {
    private final ISeriesRenderPassData renderPassData;
    private IDataSeries dataSeries;
    private PenStyle strokeStyle = SolidPenStyle.DEFAULT_PEN_STYLE;
    private IPaletteProvider paletteProvider;
    private String xAxisId = AxisCore.DEFAULT_AXIS_ID;
    private String yAxisId = AxisCore.DEFAULT_AXIS_ID;
    private float sweepFraction = 1f;
    private ICoordinateCalculator xCalculator;
    private ICoordinateCalculator yCalculator;

    protected BaseRenderableSeries(ISeriesRenderPassData renderPassData) {
        this.renderPassData = renderPassData;
    }

    private IIxveVioSurface getSurface() {
        return isAttached() ? getServices().getService(IIxveVioSurface.class) : null;
    }

    @Override
    public void invalidateElement() {
        IIxveVioSurface surface = getSurface();
        if (surface != null) {
            surface.invalidateElement();
        }
    }

    @Override
    public IDataSeries getDataSeries() {
        return dataSeries;
    }

    public void setDataSeries(IDataSeries dataSeries) {
        this.dataSeries = dataSeries;
        invalidateElement();
    }

    public PenStyle getStrokeStyle() {
        return strokeStyle;
    }

    public void setStrokeStyle(PenStyle strokeStyle) {
        this.strokeStyle = strokeStyle;
        invalidateElement();
    }

    public IPaletteProvider getPaletteProvider() {
        return paletteProvider;
    }

    public ISeriesRenderPassData getCurrentRenderPassData() {
        return renderPassData;
    }

    /** The part of the series drawn, from the first point (the sweep animation moves it to 1). */
    public float getSweepFraction() {
        return sweepFraction;
    }

    public void setSweepFraction(float sweepFraction) {
        this.sweepFraction = sweepFraction;
        invalidateElement();
    }

    @Override
    public String getXAxisId() {
        return xAxisId;
    }

    @Override
    public String getYAxisId() {
        return yAxisId;
    }

    @Override
    public IAxisCore getXAxis() {
        IIxveVioSurface surface = getSurface();
        return surface == null ? null : surface.getXAxes().getAxisById(xAxisId);
    }

    private IAxisCore getYAxis() {
        IIxveVioSurface surface = getSurface();
        return surface == null ? null : surface.getYAxes().getAxisById(yAxisId);
    }

    @Override
    public IRange getXRange() {
        return dataSeries == null ? null : dataSeries.getXRange();
    }

    @Override
    public IRange getYRange(ICoordinateCalculator xCoordinateCalculator, boolean isLogarithmic) {
        DoubleRange range = new DoubleRange();
        if (dataSeries == null) {
            return range;
        }
        double from = xCoordinateCalculator.getMinAsDouble();
        double to = xCoordinateCalculator.getMaxAsDouble();
        List<Comparable> xValues = dataSeries.getXValues();
        List<Comparable> yValues = dataSeries.getYValues();
        for (int i = 0; i < xValues.size(); i++) {
            double x = ComparableUtil.toDouble(xValues.get(i));
            if (x >= from && x <= to) {
                double y = ComparableUtil.toDouble(yValues.get(i));
                range.union(y, y);
            }
        }
        return range;
    }

    @Override
    public boolean isValidForUpdate() {
        return dataSeries != null;
    }

    @Override
    public void draw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
        IAxisCore xAxis = getXAxis();
        IAxisCore yAxis = getYAxis();
        if (!getIsVisible() || dataSeries == null || xAxis == null || yAxis == null) {
            return;
        }
        xCalculator = xAxis.getCurrentCoordinateCalculator();
        yCalculator = yAxis.getCurrentCoordinateCalculator();
        if (xCalculator == null || yCalculator == null) {
            return;
        }
        Rect area = getSurface().getRenderableSeriesArea().getLayoutRect();
        try {
            if (isUpdateOfRenderPassDataRequired(xCalculator, yCalculator, new Size(area.width(), area.height()))) {
                internalUpdateRenderPassData(renderPassData, dataSeries, ResamplingMode.None, null);
            }
        } catch (Exception e) {
            IxveVioDebugLogger.instance().handleException(e);
            return;
        }
        internalDraw(renderContext, assetManager, renderPassData);
    }

    public boolean isUpdateOfRenderPassDataRequired(ICoordinateCalculator xCoordinateCalculator, ICoordinateCalculator yCoordinateCalculator, Size viewportSize) {
        return true;
    }

    /** Fills the coordinates of the points, in order (all points: there is no resampling). */
    public void internalUpdateRenderPassData(ISeriesRenderPassData renderPassData, IDataSeries<?, ?> dataSeries, ResamplingMode resamplingMode, IPointResamplerFactory pointResamplerFactory) throws Exception {
        XySeriesRenderPassData data = (XySeriesRenderPassData) renderPassData;
        data.xCoords.clear();
        data.yCoords.clear();
        List<? extends Comparable> xValues = dataSeries.getXValues();
        List<? extends Comparable> yValues = dataSeries.getYValues();
        for (int i = 0; i < xValues.size(); i++) {
            data.xCoords.add(xCalculator.getCoordinate(ComparableUtil.toDouble(xValues.get(i))));
            data.yCoords.add(yCalculator.getCoordinate(ComparableUtil.toDouble(yValues.get(i))));
        }
    }

    /** The y pixel coordinate of a value, in the pass being drawn. */
    protected float getYCoordinate(double value) {
        return yCalculator.getCoordinate(value);
    }

    public abstract void internalDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, ISeriesRenderPassData renderPassData);
}
