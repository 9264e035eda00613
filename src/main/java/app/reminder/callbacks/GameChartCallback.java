package app.reminder.callbacks;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import api.ApiResult;
import api.ResultCallback;
import app.model.PriceBook;
import app.model.Quote;

import okhttp3.Call;

/**
 * Handles the chart fetch result. chartHolder and priceHolder are shared one-element arrays, so only
 * index 0 is read or written.
 */
public final class GameChartCallback implements ResultCallback {
    public final AccountViewModel store;
    public final PriceBook[] chartHolder;
    public final Quote[] priceHolder;

    public GameChartCallback(AccountViewModel store, PriceBook[] chartHolder, Quote[] priceHolder) {
        this.store = store;
        this.chartHolder = chartHolder;
        this.priceHolder = priceHolder;
    }

    @Override
    public final void onResult(ApiResult result) {
        AccountViewModel store = this.store; PriceBook[] chartHolder= this.chartHolder; Quote[] priceHolder= this.priceHolder;

        Call task = result.task;
        // The task is removed whatever the status, so a failed fetch leaves no entry in
        // pendingTasks.
        store.pendingTasks.remove(task);
        ApiResult.Status status = result.status;
        if(status == ApiResult.ResultStatus.SUCCESS) {
            chartHolder[0] = (PriceBook) result.value;
            // On success the chart is stored even with no price, but a pair is sent only when a price
            // is set.
            if (priceHolder[0] != null) {
                MutableLiveData<Pair<Quote, PriceBook>> priceChartPairs = store.priceChartPairs;
                // publish the pair, then clear the value again
                priceChartPairs.setValue(new Pair<>(priceHolder[0], chartHolder[0]));
                priceChartPairs.setValue(null);
            }
        } else if(status == ApiResult.ResultStatus.ERROR && priceHolder[0] != null) {
            MutableLiveData<Pair<Quote, PriceBook>> priceChartPairs = store.priceChartPairs;
            priceChartPairs.setValue(new Pair<>(priceHolder[0],null));
            priceChartPairs.setValue(null);
        }
        // Reached for every status, after the task has been removed.
        store.finishLoadingIfIdle();
    }
}
