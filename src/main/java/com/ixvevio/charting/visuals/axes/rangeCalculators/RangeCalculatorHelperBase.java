/*
 * Base for axis range calculators that cache a data range and a maximum range and recompute each
 * one lazily. onDataRangeChanged marks both dirty, and getDataRange or getMaximumRange recompute
 * only when dirty or when asked to bypass the cache; subclasses supply updateDataRange. The
 * default maximum range is the data range, widened when zero-width, grown by the axis grow-by and
 * replaced by a fallback when undefined.
 */
package com.ixvevio.charting.visuals.axes.rangeCalculators;

import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.numerics.math.IMath;

public abstract class RangeCalculatorHelperBase<T extends Comparable<T>, TAxis extends IAxisCore> implements IRangeCalculationHelperBase<T>
{
	public static final double ZERO_RANGE_GROW_BY = 0.01d;
	
	private boolean attached;

	public final IMath<T> math;
	public TAxis axis;
	
	private final Class<TAxis> axisType;

	/**
	 * Volatile, so a change flagged on one thread is seen by the thread that next reads the
	 * ranges.
	 */
	private volatile boolean dataRangeDirty;
	private volatile boolean maximumRangeDirty;
	public final IRange<T> dataRange;
	public final IRange<T> maximumRange;
	
	@SuppressWarnings("unchecked")
	public RangeCalculatorHelperBase(Class<TAxis> axisType, IRange<T> maximumRange, IRange<T> dataRange, IMath<T> math) 
	{
		this.axisType = axisType;
		this.maximumRange = maximumRange;
		this.dataRange = dataRange;
		this.math = math;
	}
	
	@Override
	public void attachTo(IServiceContainer services) 
	{
		axis = services.getService(axisType);
		attached = true;
		
		// Marks both caches dirty so the first read after attaching recomputes against the new
		// axis.
		onDataRangeChanged();
	}

	public void coerceUndefinedRange(final IRange<T> maxRange)
	{
		// Fallback order: the visible range if defined, otherwise the axis's default non-zero
		// range. A detached helper has no axis, so its range stays undefined.
		if (axis == null)
		{
			return;
		}
		
		IRange coerceRange = axis.getVisibleRange();
		
		if (coerceRange == null || !coerceRange.getIsDefined())
		{
			coerceRange = axis.getDefaultNonZeroRange();
		}
		
		maxRange.setMinMaxDouble(coerceRange.getMinAsDouble(), coerceRange.getMaxAsDouble());
	}
	
	public void coerceZeroRange(final IRange<T> maxRange) 
	{
		maxRange.growBy(ZERO_RANGE_GROW_BY, ZERO_RANGE_GROW_BY); 
	}

	@Override
	public void detach()
	{
		attached = false;
		axis = null;
	}
	
	@Override
	public final IRange<T> getDataRange(boolean bypassCacheCheck)
	{
		if (dataRangeDirty || bypassCacheCheck)
		{
			try
			{
				updateDataRange(this.dataRange);
			}
			finally
			{
				// Cleared in finally so a failing update is not retried on every read; until the
				// range is marked dirty again or the cache is bypassed, reads return whatever it
				// holds.
				dataRangeDirty = false;
			}
		}
		
		return dataRange;
	}

	@Override
	public final IRange<T> getMaximumRange(boolean bypassCacheCheck)
	{
		if (maximumRangeDirty || bypassCacheCheck)
		{
			try
			{
				updateMaximumRange(maximumRange, bypassCacheCheck);
			}
			finally
			{
				maximumRangeDirty = false;
			}
		}
		
		return maximumRange;
	}

	public void growBy(IRange<T> range, final IRange<Double> growBy) 
	{
		range.growBy(growBy.getMin().doubleValue(), growBy.getMax().doubleValue());
	}

	@Override
	public final boolean isAttached() 
	{
		return attached;
	}

	public abstract void updateDataRange(IRange<T> range);

	@Override
	public void onDataRangeChanged() 
	{
		this.dataRangeDirty = true;
		this.maximumRangeDirty = true;
	}
	
	public void updateMaximumRange(IRange<T> range, boolean bypassCacheCheck) 
	{
		range.setMinMaxDouble(Double.NaN, Double.NaN);
		
		if(attached)
		{
			// Copies the data range, refreshed first if dirty or bypassed, so the maximum range is
			// built from current data.
			range.set(getDataRange(bypassCacheCheck));
			
			if(range.getIsZero())
			{
				coerceZeroRange(range);
			}
			
			final IRange<Double> growBy = axis.getGrowBy();
			
			if (growBy != null)
			{
				 growBy(range, growBy);
			}
		}
		
		// Reached when detached (the range then stays undefined) or when the data yields no
		// defined range.
		if (!range.getIsDefined())
		{
			coerceUndefinedRange(range);
		}
	}
}
