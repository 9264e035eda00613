/*
 * Fluent base for configuring one renderable series in place: each setter changes the wrapped
 * series at once and returns the concrete builder via getThis, so chained calls keep the subclass
 * type, and build returns that same series instance.
 */
package com.ixvevio.extensions.builders.base;

import android.util.DisplayMetrics;

import com.ixvevio.charting.visuals.renderableSeries.RenderableSeriesCore;

public abstract class RenderableSeriesCoreBuilder<TRenderableSeriesCore extends RenderableSeriesCore,
        TBuilder extends RenderableSeriesCoreBuilder<TRenderableSeriesCore, TBuilder>> {

    public final TRenderableSeriesCore renderableSeries;

    public final DisplayMetrics displayMetrics;

    public RenderableSeriesCoreBuilder(final TRenderableSeriesCore renderableSeries, final DisplayMetrics displayMetrics) {
        this.renderableSeries = renderableSeries;
        this.displayMetrics = displayMetrics;
    }

    public TRenderableSeriesCore build() {
        return this.renderableSeries;
    }

    /**
     * Subclasses return themselves here, and the self-bounded TBuilder parameter lets them do so
     * without casts.
     */
    public abstract TBuilder getThis();

    public TBuilder withIsVisible(boolean isVisible) {
        this.renderableSeries.setIsVisible(isVisible);
        return this.getThis();
    }

    public TBuilder withOpacity(float opacity) {
        this.renderableSeries.setOpacity(opacity);
        return this.getThis();
    }
}
