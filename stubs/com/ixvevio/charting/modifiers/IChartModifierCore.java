/* Part of the plain stand-in for the chart library: a modifier: a part attached to a surface that
   reacts to its touches and changes. A modifier reacts only to the changes it overrides. */
package com.ixvevio.charting.modifiers;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.touch.IMotionEventDispatcher;

public interface IChartModifierCore extends IAttachable, IMotionEventDispatcher {
    /** Whether it also gets touches another modifier of its group has handled. */
    boolean getReceiveHandledEvents();

    default void onRenderableSeriesCollectionChanged(CollectionChangedEventArgs<IRenderableSeries> args) {
    }

    default void onRenderableSeriesDrasticallyChanged() {
    }

    default void onSelectedSeriesCollectionChanged(CollectionChangedEventArgs<IRenderableSeries> args) {
    }
}
