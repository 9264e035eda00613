/* Part of the plain stand-in for the chart library: an area placed by the layout manager (left,
   top, right, bottom in the surface's coordinates). */
package com.ixvevio.charting.layoutManagers;

import android.graphics.Rect;

public interface ILayoutable {
    void layoutArea(int left, int top, int right, int bottom);

    Rect getLayoutRect();

    int getLayoutWidth();

    int getLayoutHeight();
}
