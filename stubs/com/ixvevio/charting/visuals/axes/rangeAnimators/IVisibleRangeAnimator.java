/* Part of the plain stand-in for the chart library: moves an axis's visible range to a target over
   time. */
package com.ixvevio.charting.visuals.axes.rangeAnimators;

import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.data.model.IRange;

public interface IVisibleRangeAnimator extends IAttachable {
    void animate(IRange range, long duration);

    void cancelAnimation();

    boolean isAnimating();
}
