/*
 * Computes data and maximum ranges for an axis on a 2D surface by merging the ranges of the
 * surface's renderable series that are bound to that axis, visible and valid for update. X axes
 * take the union of each series' X range. Y axes take the union of Y ranges, either over the whole
 * data series or, through getWindowedYRange, using each series' X axis coordinate calculator.
 * Zero-width results are widened, the axis grow-by is applied, and undefined results fall back to
 * the visible or default range. attachTo must run first to provide the axis and the surface.
 */
package com.ixvevio.charting.visuals.axes.rangeCalculators;

import com.ixvevio.charting.model.RenderableSeriesCollection;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.ListUtil;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.numerics.math.IMath;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public abstract class RangeCalculationHelper2DBase<T extends Comparable<T>> extends RangeCalculatorHelperBase<T, IAxis> implements IRangeCalculationHelper<T> 
{
	public IIxveVioSurface parentSurface;
	
	public RangeCalculationHelper2DBase(IRange<T> maximumRange, IRange<T> dataRange, IMath<T> math) 
	{
		super(IAxis.class, maximumRange, dataRange, math);
	}
	
	/**
	 * A series counts for an axis only if its axis id matches (two null ids also match, through
	 * Objects.equals), it is visible and it is valid for update.
	 */
	public static boolean isValidSeriesForXAxis(IRenderableSeries rSeries, String axisId)
	{
		return Objects.equals(rSeries.getXAxisId(), axisId) && rSeries.getIsVisible() && rSeries.isValidForUpdate();
	}
	
	public static boolean isValidSeriesForYAxis(IRenderableSeries rSeries, String axisId)
	{
		return Objects.equals(rSeries.getYAxisId(), axisId) && rSeries.getIsVisible() && rSeries.isValidForUpdate();
	}
	
	@Override
	public void attachTo(IServiceContainer services) 
	{
		super.attachTo(services);
		
		axis = services.getService(IAxis.class);
		parentSurface = services.getService(IIxveVioSurface.class);
	}

	
	@Override
	public void detach() 
	{
		axis = null;
		parentSurface = null;
		super.detach();
	}

	@Override
	public IRange<T> getWindowedYRange(Map<String, ICoordinateCalculator> coordinateCalculators) 
	{
		// Start from NaN so the first qualifying series sets the range and each later one widens
		// it through union.
		maximumRange.setMinMaxDouble(Double.NaN, Double.NaN);
		
		if (parentSurface != null)
		{
			if (!ListUtil.isNullOrEmpty(parentSurface.getRenderableSeries()))
			{
				ArrayList<IRenderableSeries> surfaceSeries = parentSurface.getRenderableSeries();
				String axisId = axis.getAxisId();
				
				final int count = surfaceSeries.size(); 
				for (int i = 0; i < count; i++) 
				{
					final IRenderableSeries rSeries = surfaceSeries.get(i);
					
					if (isValidSeriesForYAxis(rSeries, axisId))
					{
						ICoordinateCalculator coordinateCalculator = null;

						final String xAxisId = rSeries.getXAxisId();
						
						// Prefer a calculator passed in for the series' X axis id; otherwise use
						// that X axis' current calculator, looking the axis up on the surface by
						// id when the series holds no reference to it.
						if (coordinateCalculators != null && coordinateCalculators.containsKey(xAxisId))
						{
							coordinateCalculator = coordinateCalculators.get(xAxisId);
						}
						else
						{
							IAxisCore xAxis = rSeries.getXAxis();
							
							if (xAxis == null)
							{
								xAxis = this.parentSurface.getXAxes().getAxisById(rSeries.getXAxisId(), true);
							}
							
							coordinateCalculator = xAxis.getCurrentCoordinateCalculator();
						}

						if (coordinateCalculator != null)
						{
							final IRange seriesRange = rSeries.getYRange(coordinateCalculator, false);
							
							// Series whose range is null or undefined are skipped and leave the
							// union unchanged.
							if (seriesRange != null && seriesRange.getIsDefined())
							{
								final T min = math.fromDouble(seriesRange.getMinAsDouble());
								final T max = math.fromDouble(seriesRange.getMaxAsDouble());
								
								if(maximumRange.getIsDefined())
									maximumRange.union(min, max);
								else
									maximumRange.setMinMax(min, max);
							}
						}
					}
				}
				
				// The zero-width and grow-by steps run only when the surface has series; otherwise
				// the range goes straight to the undefined fallback below.
				if (maximumRange.getIsZero())
				{
					coerceZeroRange(maximumRange);
				}
				
				final IRange<Double> growBy = axis.getGrowBy();
				
				if (growBy != null)
				{
					growBy(maximumRange, growBy);
				}
			}
		}
		
		if (!maximumRange.getIsDefined())
		{
			coerceUndefinedRange(maximumRange);
		}
		
		return maximumRange;
	}

	@Override
	public void updateDataRange(IRange<T> dataRange) 
	{	
		// Reset so that, if the surface is missing or has no series, the range stays undefined.
		dataRange.setMinMaxDouble(Double.NaN, Double.NaN);
		
		if (parentSurface != null)
		{
			if (!ListUtil.isNullOrEmpty(parentSurface.getRenderableSeries()))
			{
				RenderableSeriesCollection series = parentSurface.getRenderableSeries();
				
				// Dispatch by axis orientation; subclasses override one of these methods to change
				// how data is gathered.
				if(axis.isXAxis())
				{
					updateXDataRange(series);
				}
				else
				{
					updateYDataRange(series);
				}
			}
		}
	}

	@Override
	public void updateMaximumRange(IRange<T> maximumRange, boolean bypassCacheCheck)
	{
		// X axes derive the maximum range from the data range. Y axes use the windowed range
		// instead, which writes to the maximumRange field rather than the argument; the two match
		// when called through getMaximumRange. A detached helper, with no axis, takes the first way.
		if (axis == null || axis.isXAxis())
		{
			super.updateMaximumRange(maximumRange, bypassCacheCheck);
			return;
		}
		
		this.getWindowedYRange(null);
	}
	
	public void updateXDataRange(RenderableSeriesCollection series)
	{
		String axisId = axis.getAxisId();
		
		int count = series.size();
		
		for(int i = 0; i < count; i++)
		{
			IRenderableSeries rSeries = series.get(i);
			if(isValidSeriesForXAxis(rSeries, axisId))
			{
				// Each matching series' X range is folded into the data range field: the first one
				// sets it and the rest are unioned in.
				IRange range = rSeries.getXRange();
				if(range != null && range.getIsDefined())
				{
					final T min = math.fromDouble(range.getMinAsDouble());
					final T max = math.fromDouble(range.getMaxAsDouble());
					
					if(dataRange.getIsDefined())
						dataRange.union(min, max);
					else
						dataRange.setMinMax(min, max);
				}
			}
		}
	}

	public void updateYDataRange(RenderableSeriesCollection series)
	{
		String axisId = axis.getAxisId();
		
		int count = series.size();
		
		for(int i = 0; i < count; i++)
		{
			IRenderableSeries rSeries = series.get(i);
			if(isValidSeriesForYAxis(rSeries, axisId))
			{
				// Unlike the windowed calculation, this takes the Y range of the series' entire
				// data series.
				IRange range = rSeries.getDataSeries().getYRange();
				if(range != null && range.getIsDefined())
				{
					final T min = math.fromDouble(range.getMinAsDouble());
					final T max = math.fromDouble(range.getMaxAsDouble());
					
					if(dataRange.getIsDefined())
						dataRange.union(min, max);
					else
						dataRange.setMinMax(min, max);
				}
			}
		}
	}
}
