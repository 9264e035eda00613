/* Part of the plain stand-in for the chart library: a modifier of a 2D surface. */
package com.ixvevio.charting.modifiers;

import com.ixvevio.charting.visuals.IChartResizeListener;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.rendering.RenderedMessage;
import com.ixvevio.core.observable.CollectionChangedEventArgs;

public interface IChartModifier extends IChartModifierCore, IChartResizeListener {
    default void onRenderSurfaceRendered(RenderedMessage message) {
    }

    default void onAnnotationsCollectionChanged(CollectionChangedEventArgs<IAnnotation> args) {
    }

    default void onAnnotationsDrasticallyChanged() {
    }

    default void onXAxesCollectionChanged(CollectionChangedEventArgs<IAxis> args) {
    }

    default void onXAxesDrasticallyChanged() {
    }

    default void onYAxesCollectionChanged(CollectionChangedEventArgs<IAxis> args) {
    }

    default void onYAxesDrasticallyChanged() {
    }
}
