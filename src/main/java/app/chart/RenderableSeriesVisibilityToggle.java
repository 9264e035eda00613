/*
 * Same behaviour as the other visibility listeners: the checked state is copied straight into one
 * series' visibility flag.
 */
package app.chart;

import android.widget.CompoundButton;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;

public final class RenderableSeriesVisibilityToggle implements CompoundButton.OnCheckedChangeListener {
    public final IRenderableSeries series;

    public RenderableSeriesVisibilityToggle(IRenderableSeries series) {
        this.series = series;
    }

    @Override
    public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
        this.series.setIsVisible(isChecked);
    }
}
