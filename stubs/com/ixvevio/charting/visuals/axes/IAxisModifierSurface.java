/* Part of the plain stand-in for the chart library: the view of an axis on its surface. */
package com.ixvevio.charting.visuals.axes;

import android.content.Context;

import com.ixvevio.core.framework.IHitTestable;

public interface IAxisModifierSurface extends IHitTestable {
    void init(IAxis axis);

    Context getContext();

    void layoutArea(int left, int top, int right, int bottom);

    void setVisibility(int visibility);
}
