package app.reminder.callbacks;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import api.ApiResult;
import api.ResultCallback;
import app.model.PriceBook;
import app.model.Quote;

import okhttp3.Call;

/**
 * Handles the chart fetch result. resultHolder and keyHolder are shared one-element arrays, so only
 * index 0 is read or written.
 */
public final class GameChartCallback implements ResultCallback {
    public final AccountViewModel store;
    public final PriceBook[] resultHolder;
    public final Quote[] keyHolder;

    public GameChartCallback(AccountViewModel store, PriceBook[] resultHolder, Quote[] keyHolder) {
        this.store = store;
        this.resultHolder = resultHolder;
        this.keyHolder = keyHolder;
    }

    @Override
    public final void onResult(ApiResult result) {
        AccountViewModel store = this.store; PriceBook[] resultHolder= this.resultHolder; Quote[] keyHolder= this.keyHolder;

        Call task = result.task;
        // The task is removed whatever the status, so a failed fetch leaves no entry in
        // pendingTasks.
        store.pendingTasks.remove(task);
        ApiResult.Status status = result.status;
        if(status == ApiResult.ResultStatus.SUCCESS) {
            resultHolder[0] = (PriceBook) result.value;
            // On success the value is stored even with no key, but a pair is sent only when a key
            // is set.
            if (keyHolder[0] != null) {
                MutableLiveData<Pair<Quote, PriceBook>> priceChartPairs = store.priceChartPairs;
                // publish the pair, then clear the value again
                priceChartPairs.setValue(new Pair<>(keyHolder[0], resultHolder[0]));
                priceChartPairs.setValue(null);
            }
        } else if(status == ApiResult.ResultStatus.ERROR && keyHolder[0] != null) {
            MutableLiveData<Pair<Quote, PriceBook>> priceChartPairs = store.priceChartPairs;
            priceChartPairs.setValue(new Pair<>(keyHolder[0],null));
            priceChartPairs.setValue(null);
        }
        // Reached for every status, after the task has been removed.
        store.finishLoadingIfIdle();
    }
}
