/*
 * Draws one series of a stacked column chart, passing each column's own Y and the previous series'
 * Y to the drawing manager. Drawing picks filled, outlined columns when a column is wider than one
 * pixel and stroke-only lines otherwise, using a palette-aware path when a palette provider is
 * set. Render pass data is rebuilt when the base class asks for it or after a visibility change
 * marks it dirty, and the rebuild records the stroke thickness. Column centers and widths in the
 * current pass data are adjusted afterwards through shiftColumnCenters and updateColumnPixelWidth.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.StackedColumnRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.StackedSeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestStackedColumnPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.StackedColumnHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IFillPaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IPaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IStrokePaletteProvider;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.IDrawingContext;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;

public class StackedColumnRenderableSeries extends BaseColumnRenderableSeries
		implements IStackedColumnRenderableSeries {
	/**
	 * Set by the visibility listener and cleared after a rebuild; volatile so a write from one
	 * thread is seen by another reading it in isUpdateOfRenderPassDataRequired.
	 */
	private volatile boolean isRenderPassDataDirty;

	public StackedColumnRenderableSeries() {
		this(new StackedColumnRenderPassData(), new StackedColumnHitProvider(),
				new NearestStackedColumnPointProvider());
	}

	public StackedColumnRenderableSeries(StackedColumnRenderPassData renderPassData, IHitProvider hitProvider,
			INearestPointProvider nearestPointProvider) {
		super(renderPassData, hitProvider, nearestPointProvider);

		// Showing or hiding this series forces its render pass data to be rebuilt on the next
		// check.
		addIsVisibleChangeListener(new RenderableSeriesChangeListener() {
			@Override
			public void onRenderableSeriesChanged(IRenderableSeriesCore renderableSeries) {
				isRenderPassDataDirty = true;
			}
		});
	}

	private void drawStackedColumns(IAssetManager2D assetManager, ISeriesDrawingManager seriesDrawingManager,
			StackedColumnRenderPassData renderPassData) {
		final float opacity = getOpacity();

		// A fully transparent series draws nothing and creates no pen or brush.
		if (opacity == 0f)
			return;

		IPen2D pen;
		IBrush2D brush;
		PenStyle strokeStyle = getStrokeStyle();
		BrushStyle fillStyle = getFillBrushStyle();

		// Both styles must exist and at least one must be visible, or nothing is drawn.
		if (strokeStyle != null && fillStyle != null && (strokeStyle.isVisible() || fillStyle.isVisible())) {
			// The stroke thickness is taken off the column width even when the stroke is
			// invisible, e.g. a 10 px column with a 2 px stroke yields 8 px.
			float columnWidth = renderPassData.columnPixelWidth - strokeStyle.thickness;

			pen = assetManager.createPen(strokeStyle, opacity);
			brush = assetManager.createBrush(fillStyle, getFillBrushMappingMode(), opacity);

			IDrawingContext pointDrawingContext = DrawingContextFactory.columnOutlineContext();
			IDrawingContext brushDrawingContext = DrawingContextFactory.columnFillContext();

			IPaletteProvider paletteProvider = getPaletteProvider();

			// With a palette provider, pen and brush are wrapped in asset bindings and the
			// provider is passed on as its stroke and fill palette interfaces via Guard.as.
			if (paletteProvider != null) {
				IStrokePaletteProvider strokePaletteProvider = Guard.as(paletteProvider, IStrokePaletteProvider.class);
				IFillPaletteProvider fillPaletteProvider = Guard.as(paletteProvider, IFillPaletteProvider.class);

				seriesDrawingManager.iterateStackedColumns(brushDrawingContext, new BrushAssetBinding(assetManager, brush), pointDrawingContext,
						new PenAssetBinding(assetManager, pen), renderPassData.xCoords, renderPassData.yCoords,
						renderPassData.prevSeriesYCoords, strokePaletteProvider, fillPaletteProvider, columnWidth);
			} else {
				seriesDrawingManager.iterateStackedColumns(brushDrawingContext, brush, pointDrawingContext, pen,
						renderPassData.xCoords, renderPassData.yCoords, renderPassData.prevSeriesYCoords, columnWidth);
			}
		}
	}

	@Override
	public IDataSeries getFirstDataSeries() {
		return getDataSeries();
	}

	@Override
	public ISeriesRenderPassData getFirstRenderPassData() {
		return getCurrentRenderPassData();
	}

	@Override
	public final boolean hasValidRenderPassData() {
		return getCurrentRenderPassData().isValid();
	}

	@Override
	public void internalDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, ISeriesRenderPassData renderPassData) {
		final IServiceContainer services = getServices();
		ISeriesDrawingManager seriesDrawingManager = services.getService(ISeriesDrawingManager.class);

		StackedColumnRenderPassData columnRenderPassData = (StackedColumnRenderPassData) renderPassData;

		// Both drawing paths run between beginDraw and endDraw on the same drawing manager.
		seriesDrawingManager.beginDraw(renderContext, renderPassData);

		// Columns of exactly 1 px or narrower take the lines path, which uses only the stroke.
		if (columnRenderPassData.columnPixelWidth > 1.f) {
			drawStackedColumns(assetManager, seriesDrawingManager, columnRenderPassData);
		} else {
			drawStackedColumnsAsLines(assetManager, seriesDrawingManager, columnRenderPassData);
		}

		seriesDrawingManager.endDraw();
	}

	@Override
	public void internalUpdateRenderPassData(ISeriesRenderPassData renderPassData,
			IDataSeries<?, ?> dataSeries,
			ResamplingMode resamplingMode,
			IPointResamplerFactory pointResamplerFactory) throws Exception {

		// The base class fills the pass data first; the dirty flag is cleared only if that does
		// not throw, so a failed rebuild is retried.
		super.internalUpdateRenderPassData(renderPassData, dataSeries, resamplingMode, pointResamplerFactory);

		((StackedSeriesRenderPassData) renderPassData).strokeThickness = getStrokeStyle().thickness;

		isRenderPassDataDirty = false;
	}

	@Override
	public boolean isUpdateOfRenderPassDataRequired(ICoordinateCalculator xCoordinateCalculator,
			ICoordinateCalculator yCoordinateCalculator, Size viewportSize) {

		// A pending visibility change forces a rebuild even when the base class sees nothing new.
		return super.isUpdateOfRenderPassDataRequired(xCoordinateCalculator, yCoordinateCalculator, viewportSize)
				|| isRenderPassDataDirty;
	}

	@Override
	public boolean isUpdateOfStackedRenderPassDataRequired(ICoordinateCalculator xCoordinateCalculator,
			ICoordinateCalculator yCoordinateCalculator, Size viewportSize) {
		// Stacked and ordinary update checks share the same answer.
		return isUpdateOfRenderPassDataRequired(xCoordinateCalculator, yCoordinateCalculator, viewportSize);
	}

	@Override
	public final void shiftColumnCenters(int[] stackedColumnsCount, int[] stackedColumnsIndex, float columnWidth,
			float columnSpacing) {
		// Centers are rewritten in place in the xCoords backing array; both index arrays need at
		// least as many entries as there are x coordinates.
		StackedColumnRenderPassData columnRenderPassData = ((StackedColumnRenderPassData) getCurrentRenderPassData());

		FloatValues xCoords = columnRenderPassData.xCoords;
		int xCount = xCoords.size();
		float[] xValues = xCoords.getItemsArray();

		for (int i = 0; i < xCount; i++) {
			xValues[i] = calculateShiftedCenter(xValues[i], stackedColumnsIndex[i], stackedColumnsCount[i],
					columnWidth, columnSpacing);
		}
	}

	/**
	 * The width stored here decides, in internalDraw, between filled columns and lines.
	 */
	@Override
	public void updateColumnPixelWidth(float columnPixelWidth) {
		((StackedColumnRenderPassData) getCurrentRenderPassData()).columnPixelWidth = columnPixelWidth;
	}

	private void drawStackedColumnsAsLines(IAssetManager2D assetManager, ISeriesDrawingManager seriesDrawingManager,
			StackedColumnRenderPassData renderPassData) {
		final float opacity = getOpacity();

		if (opacity == 0)
			return;

		IPen2D pen;
		PenStyle strokeStyle = getStrokeStyle();

		// Only the stroke matters here; the fill style is not read.
		if (strokeStyle != null && strokeStyle.isVisible()) {
			pen = assetManager.createPen(strokeStyle, opacity);

			IDrawingContext linesDrawingContext = DrawingContextFactory.linesContext();
			IPaletteProvider paletteProvider = getPaletteProvider();

			if (paletteProvider != null) {
				IStrokePaletteProvider paletteProviderCore = Guard.as(paletteProvider, IStrokePaletteProvider.class);

				seriesDrawingManager.iterateStackedColumnsAsLines(linesDrawingContext, new PenAssetBinding(assetManager, pen),
						renderPassData.xCoords, renderPassData.yCoords, renderPassData.prevSeriesYCoords, paletteProviderCore);
			} else {
				seriesDrawingManager.iterateStackedColumnsAsLines(linesDrawingContext, pen, renderPassData.xCoords,
						renderPassData.yCoords, renderPassData.prevSeriesYCoords);
			}
		}
	}

	// Moves a column center to its slot within a group of side-by-side stacks
	private static float calculateShiftedCenter(double center, int stackColumnsIndex, int stackColumnsCount,
			float columnWidth, float columnSpacing) {
		// With 3 stacks of width 10 and spacing 2 around center 100: half widths 15, half spacings
		// 2, so index 0 gives 5 + (100 - 17 + 0) = 88, index 1 gives 100 and index 2 gives 112;
		// the middle stack stays centered.
		final float halfColumnsWidth = columnWidth * stackColumnsCount / 2.f;
		final float halfSpacingsWidth = (stackColumnsCount - 1) * columnSpacing / 2.f;
		final float offsetFromStartPosition = (columnWidth + columnSpacing) * stackColumnsIndex;
		return (float) (columnWidth * 0.5 + (center - halfColumnsWidth - halfSpacingsWidth + offsetFromStartPosition));
	}
}
