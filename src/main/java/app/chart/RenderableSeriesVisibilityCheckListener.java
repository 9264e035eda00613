/*
 * Ties a checkbox to one renderable series: checking it shows the series and unchecking hides it,
 * with no other chart state touched.
 */
package app.chart;

import android.widget.CompoundButton;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;

public final class RenderableSeriesVisibilityCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final IRenderableSeries series;

    public RenderableSeriesVisibilityCheckListener(IRenderableSeries series) {
        this.series = series;
    }

    @Override
    public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
        this.series.setIsVisible(isChecked);
    }
}
