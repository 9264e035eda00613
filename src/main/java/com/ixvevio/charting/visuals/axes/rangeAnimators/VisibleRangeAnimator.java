/*
 * Animates an axis's visible range from its current bounds to a target range by linearly
 * interpolating min and max while an Android ValueAnimator runs from 0 to 1. animate records the
 * start and end bounds and starts the animator. Each update frame writes the interpolated range to
 * the axis, and the end callback writes the exact target with the forced setter. attachTo must
 * supply the axis before animate is called, and the animating flag follows the start, cancel and
 * end callbacks.
 */
package com.ixvevio.charting.visuals.axes.rangeAnimators;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.data.model.IRange;

public class VisibleRangeAnimator implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener, IVisibleRangeAnimator
{
	private boolean attached;
	
	public IAxisCore axis;
	/**
	 * Created once and reused for every animate call; the constructor registers this object as
	 * both its update listener and its lifecycle listener.
	 */
	public final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
	
	private double startMin;
	private double startMax;
	
	private double endMin;
	private double endMax;
	
	private boolean animating;

	public VisibleRangeAnimator() 
	{
		animator.addUpdateListener(this);
		animator.addListener(this);
	}
	
	@Override
	public void animate(IRange range, long duration) 
	{
		// The start bounds are read from the visible range as it is now, so a new animation begins
		// from what the axis currently shows.
		final IRange visibleRange = axis.getVisibleRange();
		
		this.startMin = visibleRange.getMinAsDouble();
		this.startMax = visibleRange.getMaxAsDouble();
		
		this.endMin = range.getMinAsDouble();
		this.endMax = range.getMaxAsDouble();
		
		animator.setDuration(duration);
		animator.start();
	}

	@Override
	public void attachTo(IServiceContainer services) 
	{
		this.axis = services.getService(IAxisCore.class);
		this.attached = true;
	}

	@Override
	public void cancelAnimation() 
	{
		animator.cancel();
	}

	@Override
	public void detach() 
	{
		// Cancelled while the axis is still set, since the end callback snaps its range.
		animator.cancel();
		this.axis = null;
		this.attached = false;
	}

	@Override
	public final boolean isAnimating() 
	{
		return this.animating;
	}

	@Override
	public final boolean isAttached() 
	{
		return this.attached;
	}

	@Override
	public void onAnimationCancel(Animator animation) 
	{
		animating = false;
	}

	@Override
	public void onAnimationEnd(Animator animation) 
	{
		animating = false;
		axis.getVisibleRange().setMinMaxDoubleForced(endMin, endMax);
	}

	@Override
	public void onAnimationRepeat(Animator animation) 
	{
	}

	@Override
	public void onAnimationStart(Animator animation) 
	{
		animating = true;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) 
	{
		final float fraction = animation.getAnimatedFraction();
		
		final double minDiff = endMin - startMin;
		final double maxDiff = endMax - startMax;
		
		// Linear interpolation: going from 0..10 to 20..40, a fraction of 0.5 gives min 10 and max
		// 25.
		final double newMin = startMin + fraction * minDiff;
		final double newMax = startMax + fraction * maxDiff;
		
		axis.getVisibleRange().setMinMaxDouble(newMin, newMax);
	}
}
