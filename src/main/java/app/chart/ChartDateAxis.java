/*
 * A date axis that keeps user scrolling inside the axis's visible range limit. It swaps the
 * default interactivity helper for a wrapper that delegates every call to it, and after each of
 * the three scroll calls clips the updated range to the limit at its extents. Zoom, zoomBy and
 * clipRange pass straight through to the wrapped helper.
 */
package app.chart;

import android.content.Context;

import com.ixvevio.charting.ClipMode;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.axes.DateAxis;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.IAxisInteractivityHelper;
import com.ixvevio.data.model.IRange;

public class ChartDateAxis extends DateAxis {

  public ChartDateAxis(Context context) {
    super(context);
  }

  @Override
  public IAxisInteractivityHelper createInteractivityHelper(ICoordinateCalculator howCalculator) {
    IAxisInteractivityHelper baseHelper = super.createInteractivityHelper(howCalculator);
    // The library's own helper is kept and wrapped, so scroll and zoom behaviour stays as before
    // apart from the extra clipping.
    return new ClipRangeInteractivityHelper(baseHelper, this);
  }

  public static class ClipRangeInteractivityHelper implements IAxisInteractivityHelper {
    public final IAxisInteractivityHelper baseInteractivityHelper;
    public final IAxis axis;

    public ClipRangeInteractivityHelper(IAxisInteractivityHelper baseInteractivityHelper, IAxis axis) {
      this.baseInteractivityHelper = baseInteractivityHelper;
      this.axis = axis;
    }

    @Override
    public <T extends Comparable<T>> void clipRange(IRange<T> newRange, IRange<T> range, ClipMode clipMode) {
      baseInteractivityHelper.clipRange(newRange, range, clipMode);
    }

    @Override
    public void scroll(IRange range, float scrollDistance) {
      baseInteractivityHelper.scroll(range, scrollDistance);
      // Clipping runs after the scroll has changed the range in place, so the range ends up within
      // the limit, such as the start-date-to-current-date limit ChartDataObserver sets.
      baseInteractivityHelper.clipRange(range, axis.getVisibleRangeLimit(), ClipMode.ClipAtExtents);
    }

    @Override
    public void scrollInMaxDirection(IRange range, float scrollDistance) {
      baseInteractivityHelper.scrollInMaxDirection(range, scrollDistance);
      baseInteractivityHelper.clipRange(range, axis.getVisibleRangeLimit(), ClipMode.ClipAtExtents);
    }

    @Override
    public void scrollInMinDirection(IRange range, float scrollDistance) {
      baseInteractivityHelper.scrollInMinDirection(range, scrollDistance);
      baseInteractivityHelper.clipRange(range, axis.getVisibleRangeLimit(), ClipMode.ClipAtExtents);
    }

    @Override
    public void zoom(IRange range, float zoomFactor, float pivotPointCoordinate) {
      // No clip follows a zoom, so only the wrapped helper decides whether a zoom may widen past
      // the limit.
      baseInteractivityHelper.zoom(range, zoomFactor, pivotPointCoordinate);
    }

    @Override
    public void zoomBy(IRange range, double minDeltaFactor, double maxDeltaFactor) {
      baseInteractivityHelper.zoomBy(range, minDeltaFactor, maxDeltaFactor);
    }
  }
}
