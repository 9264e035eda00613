/*
 * Click listener that forwards any click on its view to the chart activity's onBackPressed, the
 * same handler the system back button reaches.
 */
package app.chart;

import android.view.View;

import com.gallelix.nuggetgameandroid.chart.ChartActivity;

public final class ChartBackPressListener implements View.OnClickListener {
    public final ChartActivity chart;

    public ChartBackPressListener(ChartActivity chart) {
        this.chart = chart;
    }

    @Override
    public final void onClick(View v) {
        this.chart.onBackPressed();
    }
}
