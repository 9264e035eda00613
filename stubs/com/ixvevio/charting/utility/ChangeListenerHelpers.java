/* Part of the plain stand-in for the chart library: hands chart changes on to each modifier. */
package com.ixvevio.charting.utility;

import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.modifiers.IChartModifierCore;
import com.ixvevio.charting.visuals.IChartResizeListener;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.observable.CollectionChangedEventArgs;

import java.util.List;

public final class ChangeListenerHelpers {
    private ChangeListenerHelpers() {
    }

    public static void onParentSurfaceResized(List<? extends IChartResizeListener> listeners, ResizedMessage message) {
        for (IChartResizeListener listener : listeners) {
            listener.onParentSurfaceResized(message);
        }
    }

    public static void onRenderableSeriesCollectionChanged(List<? extends IChartModifierCore> modifiers, CollectionChangedEventArgs<IRenderableSeries> args) {
        for (IChartModifierCore modifier : modifiers) {
            modifier.onRenderableSeriesCollectionChanged(args);
        }
    }

    public static void onRenderableSeriesDrasticallyChanged(List<? extends IChartModifierCore> modifiers) {
        for (IChartModifierCore modifier : modifiers) {
            modifier.onRenderableSeriesDrasticallyChanged();
        }
    }

    public static void onSelectedSeriesCollectionChanged(List<? extends IChartModifierCore> modifiers, CollectionChangedEventArgs<IRenderableSeries> args) {
        for (IChartModifierCore modifier : modifiers) {
            modifier.onSelectedSeriesCollectionChanged(args);
        }
    }

    public static void onXAxesCollectionChanged(List<? extends IChartModifier> modifiers, CollectionChangedEventArgs<IAxis> args) {
        for (IChartModifier modifier : modifiers) {
            modifier.onXAxesCollectionChanged(args);
        }
    }

    public static void onXAxesDrasticallyChanged(List<? extends IChartModifier> modifiers) {
        for (IChartModifier modifier : modifiers) {
            modifier.onXAxesDrasticallyChanged();
        }
    }

    public static void onYAxesCollectionChanged(List<? extends IChartModifier> modifiers, CollectionChangedEventArgs<IAxis> args) {
        for (IChartModifier modifier : modifiers) {
            modifier.onYAxesCollectionChanged(args);
        }
    }

    public static void onYAxesDrasticallyChanged(List<? extends IChartModifier> modifiers) {
        for (IChartModifier modifier : modifiers) {
            modifier.onYAxesDrasticallyChanged();
        }
    }
}
