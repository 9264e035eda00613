/*
 * Legend toggle where any change, on or off, first deselects the other legend items, and only a
 * check then reloads the chart, passing null where the day-to-year filters pass a start time.
 */
package app.chart;

import android.widget.CompoundButton;

import com.gallelix.nuggetgameandroid.chart.ChartActivity;
import com.gallelix.nuggetgameandroid.views.ChartLegendItem;

public final class ClearRangeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ChartActivity chart;
    public final ChartLegendItem legendItem;

    public ClearRangeCheckListener(ChartActivity chart, ChartLegendItem legendItem) {
        this.chart = chart;
        this.legendItem = legendItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
        ChartActivity chart = this.chart;
        chart.deselectOtherItems(this.legendItem);
        if (isChecked) {
            chart.loadChart(null);
        }
    }
}
