/*
 * When run, requests chart data for a visible X range from the API, passing its start and end as
 * epoch milliseconds. It first sets the chart's ignore flag and hands earlier pending calls to
 * cancelPendingTasks, then records the new call in pendingTasks so a later run can cancel it.
 */
package app.chart;

import app.actions.AppStore;
import app.actions.ChartRangeResultForwarder;
import app.reminder.callbacks.ChartRequestCallback;
import app.reminder.callbacks.ChartViewModel;

import com.gallelix.nuggetgameandroid.chart.ChartActivity;
import com.ixvevio.data.model.IRange;

import java.util.Date;

import okhttp3.Call;

public final class ChartRangeUpdater implements Runnable {
    public final ChartActivity.XAxisRangeListener listener;
    public final IRange visibleRange;

    public ChartRangeUpdater(ChartActivity.XAxisRangeListener listener, IRange visibleRange) {
        this.listener = listener;
        this.visibleRange = visibleRange;
    }

    @Override
    public final void run() {
        ChartActivity.XAxisRangeListener listener = this.listener;
        IRange visibleRange = this.visibleRange;
        // Set before the request goes out; ChartDataObserver clears it once a price book arrives.
        listener.chart.ignoreRangeChanges = true;
        Date min = (Date) visibleRange.getMin();
        Date max = (Date) visibleRange.getMax();
        ChartViewModel chartViewModel = listener.chart.chartViewModel;
        long start = min.getTime();
        long end = max.getTime();
        chartViewModel.cancelPendingTasks();
        AppStore appStore = AppStore.INSTANCE;
        ChartRequestCallback callback = new ChartRequestCallback(chartViewModel);
        Call request = appStore.api.getChart(start, end, new ChartRangeResultForwarder(appStore, callback)).b;
        chartViewModel.pendingTasks.add(request);
    }
}
