package app.reminder.callbacks;

import androidx.core.util.Pair;

import api.ApiResult;
import api.ResultCallback;
import app.model.Market;
import app.model.PriceBook;
import app.model.Quote;

import java.math.BigDecimal;

import kotlin.Triple;

import static api.ApiResult.Status.ERROR;
import static api.ApiResult.Status.SUCCESS;

/**
 * Stores the nugget price result and posts every combination whose other
 * parts have already arrived.
 */
public final class NuggetPriceCallback implements ResultCallback {

    public final AccountViewModel owner;
    public final BigDecimal[] 	decimals;
    public final PriceBook[]		fees;
    public final Quote[]			keys;
    public final Market[]	operations;

    public NuggetPriceCallback(AccountViewModel owner, Quote[] keys, 
    		Market[] operations, PriceBook[] fees, BigDecimal[] decimals) {
        this.owner = owner;
        this.keys = keys;
        this.operations = operations;
        this.fees = fees;
        this.decimals = decimals;
    }

    @Override
    public final void onResult(ApiResult result) {
        AccountViewModel viewModel = owner;
        Quote[] keyArray = keys;
        Market[] operationArray = operations;
        PriceBook[] feeArray = fees;
        BigDecimal[] decimalArray = decimals;
        
        viewModel.pendingTasks.remove(result.call);
        
        // The quote is stored first, so the market, fee and brokerage callbacks that finish later
        // can build their pairs from it.
        if (result.status == SUCCESS) {
            keyArray[0] = (Quote) result.data;
            viewModel.postAndReset(viewModel.nuggetPrice, keyArray[0]);
            if (operationArray[0] != null) {
                viewModel.postAndReset(viewModel.pricePortfolioPairs, new Pair<>(keyArray[0], operationArray[0]));
            }
            if (feeArray[0] != null) {
                viewModel.postAndReset(viewModel.priceChartPairs, new Pair<>(keyArray[0], feeArray[0]));
            }
            // The triple also needs pendingPrefill. Clearing it after posting stops a later fee
            // result from posting the same detail again.
            if (viewModel.pendingPrefill != null && decimalArray[0] != null) {
                viewModel.postAndReset(viewModel.orderPrefills, new Triple<>(keyArray[0], decimalArray[0], viewModel.pendingPrefill));
                viewModel.pendingPrefill = null;
            }
        } else if (result.status == ERROR) {
            if (operationArray[0] != null) {
                viewModel.postAndReset(viewModel.pricePortfolioPairs, new Pair<>(null, operationArray[0]));
            }
            if (feeArray[0] != null) {
                viewModel.postAndReset(viewModel.priceChartPairs, new Pair<>(null, feeArray[0]));
            }
        }
        // This runs on every status, so a failed price still lets loading finish.
        viewModel.finishLoadingIfIdle();
    }
}
