/*
 * Computes the X data range for a category axis, where each data point takes one integer slot. The
 * range spans the point count of the first series on the surface that is bound to this axis,
 * visible and valid for update. Use on a Y axis is rejected by throwing.
 */
package com.ixvevio.charting.visuals.axes.rangeCalculators;

import com.ixvevio.charting.model.RenderableSeriesCollection;
import com.ixvevio.charting.model.dataSeries.IDataSeriesCore;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.common.Predicate;
import com.ixvevio.core.utility.ListUtil;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.numerics.math.GenericMathFactory;

import java.security.InvalidParameterException;

public class CategoryRangeCalculationHelper extends RangeCalculationHelper2DBase<Double> 
{
	public CategoryRangeCalculationHelper()
	{
		super(new DoubleRange(), new DoubleRange(), GenericMathFactory.DOUBLE_MATH);
	}
	
	@Override
	public void updateXDataRange(final RenderableSeriesCollection series)
	{
		if (!axis.isXAxis())
		{
			throw new InvalidParameterException("CategoryDateAxis is only valid as an X-Axis");
		}
		
		// Reset first so the range stays undefined when no matching series with values is found.
		dataRange.setMinMaxDouble(Double.NaN, Double.NaN);
		
		final String axisId = axis.getAxisId();
		
		final IRenderableSeries firstSeries = ListUtil.firstOrDefault(parentSurface.getRenderableSeries(), new Predicate<IRenderableSeries>() 
		{
			@Override
			public boolean select(IRenderableSeries rSeries)
			{
				return isValidSeriesForXAxis(rSeries, axisId);
			}
		});
		
		if (firstSeries != null)
		{
			final IDataSeriesCore data = firstSeries.getDataSeries();
			
			if (data != null && data.getHasValues())
			{
				// Half a slot of padding on each side centres each point on its index: 5 points
				// give -0.5 to 4.5.
				dataRange.setMinMax(-0.5, data.getCount() - 0.5);
			}
		}
	}

	@Override
	public void updateYDataRange(RenderableSeriesCollection series)
	{
		throw new InvalidParameterException("CategoryDateAxis is only valid as an X-Axis");
	}
}
