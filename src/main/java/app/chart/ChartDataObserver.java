/*
 * Applies each emitted PriceBook to the chart: the three series are rebuilt from its entries, the
 * X axis gets a scroll limit and a visible window, the Y axis is reset to its full range, and
 * range handling is re-enabled. When the surface is still hidden it is made visible half a second
 * later.
 */
package app.chart;

import android.view.View;

import androidx.lifecycle.Observer;

import app.model.PriceBook;
import app.model.PriceEntry;

import com.gallelix.nuggetgameandroid.chart.ChartActivity;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.data.model.DateRange;

import java.util.Date;
import java.util.Iterator;

public final class ChartDataObserver implements Observer {
    public final ChartActivity chart;

    public ChartDataObserver(ChartActivity chart) {
        this.chart = chart;
    }

    @Override
    public final void onChanged(Object obj) {
        ChartActivity chart = this.chart;
        PriceBook priceBook = (PriceBook) obj;
        // A book without entries leaves the series and axes as they are but still clears the flag,
        // so later range changes are handled again.
        if (priceBook.entries == null) {
            chart.ignoreRangeChanges = false;
            return;
        }
        // Set only once, from the first book with entries; later books never move the upper scroll
        // limit.
        if (chart.currentDate == null) {
            chart.currentDate = new Date(priceBook.end);
        }
        // Cleared first so the series hold only this book's points.
        chart.avgSeries.clear();
        chart.minSeries.clear();
        chart.maxSeries.clear();
        Iterator iterator = priceBook.entries.iterator();
        while (iterator.hasNext()) {
            PriceEntry priceEntry = (PriceEntry) iterator.next();
            chart.avgSeries.append(new Date(priceEntry.time), priceEntry.price.doubleValue());
            chart.minSeries.append(new Date(priceEntry.time), priceEntry.low.doubleValue());
            chart.maxSeries.append(new Date(priceEntry.time), priceEntry.high.doubleValue());
        }
        IAxisCore xAxis = chart.chartSurface.getXAxes().getDefault();
        xAxis.setVisibleRangeLimit(new DateRange(chart.startDate, chart.currentDate));
        xAxis.setVisibleRange(new DateRange(new Date(priceBook.start), new Date(priceBook.end)));
        ChartActivity.resetToMaximumRange(chart.chartSurface.getYAxes().getDefault());
        chart.ignoreRangeChanges = false;
        if (chart.chartSurface.getVisibility() != View.VISIBLE) {
            chart.chartSurface.postDelayed(new ChartRedrawTask(chart), 500);
        }
    }
}
