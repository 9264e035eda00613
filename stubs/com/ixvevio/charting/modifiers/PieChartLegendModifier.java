/* Part of the plain stand-in for the chart library: shows a legend of a pie series' segments on
   the surface while attached and enabled. */
package com.ixvevio.charting.modifiers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvevio.charting.visuals.legend.IxveVioLegend;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.observable.CollectionChangedEventArgs;

public class PieChartLegendModifier extends PieChartModifierBase {
    private final IxveVioLegend legend;
    private IPieRenderableSeries sourceSeries;
    private boolean showCheckboxes;
    private boolean showSeriesMarkers = true;

    public PieChartLegendModifier(Context context) {
        this(new IxveVioLegend(context));
    }

    public PieChartLegendModifier(IxveVioLegend legend) {
        this.legend = legend;
    }

    public void setSourceSeries(IPieRenderableSeries sourceSeries) {
        this.sourceSeries = sourceSeries;
        updateLegend();
    }

    public void setLegendPosition(int gravity, int margin) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        params.setMargins(margin, margin, margin, margin);
        legend.setLayoutParams(params);
    }

    public void setOrientation(int orientation) {
        legend.setOrientation(orientation);
    }

    public void setShowCheckboxes(boolean showCheckboxes) {
        this.showCheckboxes = showCheckboxes;
        updateLegend();
    }

    public void setShowSeriesMarkers(boolean showSeriesMarkers) {
        this.showSeriesMarkers = showSeriesMarkers;
        updateLegend();
    }

    private void updateLegend() {
        if (sourceSeries != null) {
            legend.setItems(sourceSeries.getSegmentsCollection(), showCheckboxes, showSeriesMarkers);
        }
    }

    @Override
    public void setIsEnabled(boolean isEnabled) {
        super.setIsEnabled(isEnabled);
        legend.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        View surface = parentSurface.getView();
        if (surface instanceof ViewGroup && legend.getParent() == null) {
            ((ViewGroup) surface).addView(legend);
        }
        updateLegend();
    }

    @Override
    public void detach() {
        if (legend.getParent() instanceof ViewGroup) {
            ((ViewGroup) legend.getParent()).removeView(legend);
        }
        super.detach();
    }

    @Override
    public void onSegmentCollectionDrasticallyChanged() {
        updateLegend();
    }

    @Override
    public void onSegmentsCollectionChanged(CollectionChangedEventArgs<IPieSegment> args) {
        updateLegend();
    }
}
