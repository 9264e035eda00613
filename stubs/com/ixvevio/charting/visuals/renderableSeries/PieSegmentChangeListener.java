/* Part of the plain stand-in for the chart library: told when a pie segment changes. */
package com.ixvevio.charting.visuals.renderableSeries;

public interface PieSegmentChangeListener {
    void onPieSegmentChanged(IPieSegment segment);
}
