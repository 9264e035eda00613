/* Part of the plain stand-in for the chart library: moves and resizes a range for a scroll or zoom
   given in pixels. */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.ClipMode;
import com.ixvevio.data.model.IRange;

public interface IAxisInteractivityHelper {
    <T extends Comparable<T>> void clipRange(IRange<T> newRange, IRange<T> extents, ClipMode clipMode);

    void scroll(IRange range, float pixels);

    void scrollInMinDirection(IRange range, float pixels);

    void scrollInMaxDirection(IRange range, float pixels);

    void zoom(IRange range, float fromCoordinate, float toCoordinate);

    void zoomBy(IRange range, double minFraction, double maxFraction);
}
