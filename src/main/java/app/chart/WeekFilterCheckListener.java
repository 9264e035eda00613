/*
 * Legend toggle for a week view: any change deselects the other legend items, and a check loads
 * from now minus 604,800,000 ms, which is 7 × 86,400,000. Unchecking loads nothing, though the
 * time is read.
 */
package app.chart;

import android.widget.CompoundButton;

import com.gallelix.nuggetgameandroid.chart.ChartActivity;
import com.gallelix.nuggetgameandroid.views.ChartLegendItem;

public final class WeekFilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ChartActivity chart;
    public final ChartLegendItem legendItem;

    public WeekFilterCheckListener(ChartActivity chart, ChartLegendItem legendItem) {
        this.chart = chart;
        this.legendItem = legendItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
        ChartActivity chart = this.chart;
        chart.deselectOtherItems(this.legendItem);
        long now = System.currentTimeMillis();
        if (isChecked) {
            chart.loadChart(now - 604800000L);
        }
    }
}
