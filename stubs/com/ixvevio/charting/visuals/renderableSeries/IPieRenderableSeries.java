/* Part of the plain stand-in for the chart library: a pie or donut series. */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.core.observable.ObservableCollection;

public interface IPieRenderableSeries {
    String getSeriesName();

    ObservableCollection<IPieSegment> getSegmentsCollection();
}
