/*
 * Makes the chart surface visible; ChartDataObserver posts it with a 500 ms delay while the
 * surface is hidden.
 */
package app.chart;

import android.view.View;

import com.gallelix.nuggetgameandroid.chart.ChartActivity;

public final class ChartRedrawTask implements Runnable {
    public final ChartActivity chart;

    public ChartRedrawTask(ChartActivity chart) {
        this.chart = chart;
    }

    @Override
    public final void run() {
        ChartActivity chart = this.chart;
        // The task runs later, so the activity may already be destroyed by then.
        if (!chart.isDestroyed()) {
            chart.chartSurface.setVisibility(View.VISIBLE);
        }
    }
}
