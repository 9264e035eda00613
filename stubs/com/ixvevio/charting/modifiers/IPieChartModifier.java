/* Part of the plain stand-in for the chart library: a modifier of a pie chart. */
package com.ixvevio.charting.modifiers;

import com.ixvevio.charting.visuals.IChartResizeListener;
import com.ixvevio.charting.visuals.PieChartRenderedMessage;
import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;
import com.ixvevio.core.observable.CollectionChangedEventArgs;

public interface IPieChartModifier extends IChartModifierCore, IChartResizeListener {
    default void onPieRenderSurfaceRendered(PieChartRenderedMessage message) {
    }

    default void onSegmentCollectionDrasticallyChanged() {
    }

    default void onSegmentsCollectionChanged(CollectionChangedEventArgs<IPieSegment> args) {
    }

    default void onSelectedSegmentsCollectionChanged(CollectionChangedEventArgs<IPieSegment> args) {
    }
}
