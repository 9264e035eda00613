/*
 * Turns each (Quote, PriceBook) pair posted to the game screen into a fresh line series on the
 * surface held by the fragment's chartController. Book entries become (Date, price) points, and
 * the quote may be added as one extra point. The y range is then set from the book's min and max
 * with a small margin, and the old series is swapped for the new one. On the first draw the line
 * sweeps in and annotations are refreshed after the animation; later draws refresh annotations at
 * once.
 */
package app.game.listeners;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import app.actions.ThemeManager;
import app.chart.ChartAnnotationUpdateTask;
import app.chart.ChartAnnotationUpdater;
import app.chart.ChartSetup;
import app.model.PriceBook;
import app.model.PriceEntry;
import app.model.Quote;

import com.gallelix.nuggetgameandroid.main.GameFragment;
import com.ixvevio.charting.model.dataSeries.XyDataSeries;
import com.ixvevio.charting.visuals.axes.AutoRange;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.charting.visuals.renderableSeries.FastLineRenderableSeries;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.extensions.builders.IxveVioBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

/**
 * Rebuilds the price line from a (Quote, PriceBook) pair; a null or empty book leaves the chart as
 * it is.
 */
public final class ChartDataObserver implements Observer {
    public final GameFragment gameFragment;

    public ChartDataObserver(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public final void onChanged(Object object) {
        GameFragment gameFragment = this.gameFragment;
        Pair pair = (Pair) object;
        PriceBook priceBook = (PriceBook) pair.second;
        Quote quote = (Quote) pair.first;
        if (priceBook != null && !priceBook.entries.isEmpty()) {
            ChartSetup chartSetup = gameFragment.chartController;
            ChartAnnotationUpdater updater = new ChartAnnotationUpdater(chartSetup, quote);
            // This must be read before the clear and add below, which would otherwise hide whether
            // a series was already shown.
            boolean firstDraw = chartSetup.surface.getRenderableSeries().size() == 0;
            IxveVioBuilder builder = IxveVioBuilder.instance();
            XyDataSeries series = (XyDataSeries) builder.newXyDataSeries(Date.class, Double.class).build();
            ArrayList<PriceEntry> entries = priceBook.entries;
            for (PriceEntry entry : entries) {
                Date date = new Date(entry.time);
                series.append(date, Double.valueOf(entry.price.doubleValue()));
            }
            PriceEntry last = entries.get(entries.size() - 1);
            // Append the current quote one interval after the last entry
            if (quote != null && !last.price.equals(quote.price)) {
                // Two points measure their spacing; e.g. points at 10:00 and 10:05 put the quote
                // at 10:10. After a single point the quote takes that point's time.
                int size = series.getXValues().size();
                long interval = size < 2 ? 0 : ((Date) series.getXValues().get(size - 1)).getTime()
                        - ((Date) series.getXValues().get(size - 2)).getTime();
                BigDecimal price = quote.price;
                // compareTo returns 1 or -1 here, so a quote outside the book's range widens
                // maxPrice or minPrice in the shared PriceBook itself, and the y range below then
                // includes it.
                if (price.compareTo(priceBook.maxPrice) == 1) {
                    priceBook.maxPrice = price;
                }
                if (price.compareTo(priceBook.minPrice) == -1) {
                    priceBook.minPrice = price;
                }
                series.append(new Date(last.time + interval), Double.valueOf(price.doubleValue()));
            }
            FastLineRenderableSeries lineSeries = builder.newLineSeries().withDataSeries(series)
                    .withStrokeStyle(ThemeManager.INSTANCE.chartLineColor, 2.0F, true).build();
            IAxisCore xAxis = chartSetup.surface.getXAxes().getDefault();
            xAxis.setAutoRange(AutoRange.Once);
            xAxis.setGrowBy(new DoubleRange(Double.valueOf(0.0), Double.valueOf(0.2)));
            xAxis.setDrawLabels(true);
            IAxisCore yAxis = chartSetup.surface.getYAxes().getDefault();
            // The visible range pads the book's range by 2% each way; for example, minPrice 100
            // and maxPrice 200 give 98 to 204.
            yAxis.setVisibleRange(new DoubleRange(Double.valueOf(priceBook.minPrice.doubleValue() * 0.98),
                    Double.valueOf(priceBook.maxPrice.doubleValue() * 1.02)));
            yAxis.setDrawLabels(true);
            // Clearing before adding keeps exactly one line on the surface instead of stacking a
            // new one on each update.
            chartSetup.surface.getRenderableSeries().clear();
            chartSetup.surface.getRenderableSeries().add(lineSeries);
            // A GONE surface is left hidden and only gets its annotations refreshed; any other
            // visibility is set to VISIBLE.
            if (chartSetup.surface.getVisibility() != View.GONE) {
                chartSetup.surface.setVisibility(View.VISIBLE);
                if (firstDraw) {
                    builder.newAnimator(lineSeries).withSweepTransformation()
                            .withInterpolator(new DecelerateInterpolator()).withDuration(800).withStartDelay(100)
                            .start();
                    // postDelayed waits 900 ms, which matches the animator's start delay of 100
                    // plus its duration of 800, so annotations follow the finished sweep.
                    chartSetup.surface.postDelayed(new ChartAnnotationUpdateTask(chartSetup, updater), 900);
                } else {
                    updater.refreshAnnotations();
                }
            } else {
                updater.refreshAnnotations();
            }
        }
    }
}
