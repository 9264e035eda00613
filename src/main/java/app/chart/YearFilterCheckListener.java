/*
 * Legend toggle for a year view: any change deselects the other legend items, and a check loads
 * from now minus 31,536,000,000 ms, a fixed 365 days with no leap-year adjustment. Unchecking
 * loads nothing.
 */
package app.chart;

import android.widget.CompoundButton;

import com.gallelix.nuggetgameandroid.chart.ChartActivity;
import com.gallelix.nuggetgameandroid.views.ChartLegendItem;

public final class YearFilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ChartActivity chart;
    public final ChartLegendItem legendItem;

    public YearFilterCheckListener(ChartActivity chart, ChartLegendItem legendItem) {
        this.chart = chart;
        this.legendItem = legendItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
        ChartActivity chart = this.chart;
        chart.deselectOtherItems(this.legendItem);
        long now = System.currentTimeMillis();
        if (isChecked) {
            chart.loadChart(now - 31536000000L);
        }
    }
}
