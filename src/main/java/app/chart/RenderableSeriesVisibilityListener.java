/*
 * Ties a checkbox to one renderable series, showing it when checked and hiding it when unchecked;
 * nothing else changes.
 */
package app.chart;

import android.widget.CompoundButton;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;

public final class RenderableSeriesVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final IRenderableSeries series;

    public RenderableSeriesVisibilityListener(IRenderableSeries series) {
        this.series = series;
    }

    @Override
    public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
        this.series.setIsVisible(isChecked);
    }
}
