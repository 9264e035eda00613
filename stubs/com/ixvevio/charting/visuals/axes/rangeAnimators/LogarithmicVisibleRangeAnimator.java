/* Part of the plain stand-in for the chart library: animates a logarithmic axis's visible range,
   moving each bound evenly on the logarithmic scale. */
package com.ixvevio.charting.visuals.axes.rangeAnimators;

import android.animation.ValueAnimator;

import com.ixvevio.data.model.IRange;

public class LogarithmicVisibleRangeAnimator extends VisibleRangeAnimator {
    private double startMin;
    private double startMax;
    private double endMin;
    private double endMax;

    @Override
    public void animate(IRange range, long duration) {
        IRange visibleRange = axis.getVisibleRange();
        startMin = Math.log(visibleRange.getMinAsDouble());
        startMax = Math.log(visibleRange.getMaxAsDouble());
        endMin = Math.log(range.getMinAsDouble());
        endMax = Math.log(range.getMaxAsDouble());
        super.animate(range, duration);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        axis.getVisibleRange().setMinMaxDouble(Math.exp(startMin + fraction * (endMin - startMin)), Math.exp(startMax + fraction * (endMax - startMax)));
    }
}
