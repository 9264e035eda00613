/*
 * Whenever any renderable series changes, resets the default Y axis through
 * ChartActivity.resetToMaximumRange, the same call ChartDataObserver makes after loading data.
 */
package app.chart;

import com.gallelix.nuggetgameandroid.chart.ChartActivity;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeriesCore;
import com.ixvevio.charting.visuals.renderableSeries.RenderableSeriesChangeListener;

public final class ChartYAxisRefreshListener implements RenderableSeriesChangeListener {
    public final ChartActivity chart;

    public ChartYAxisRefreshListener(ChartActivity chart) {
        this.chart = chart;
    }

    public final void onRenderableSeriesChanged(IRenderableSeriesCore series) {
        ChartActivity.resetToMaximumRange(this.chart.chartSurface.getYAxes().getDefault());
    }
}
