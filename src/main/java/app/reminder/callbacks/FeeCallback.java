package app.reminder.callbacks;

import api.ApiResult;
import api.ResultCallback;
import app.model.Quote;

import java.math.BigDecimal;

import kotlin.Triple;

import static api.ApiResult.Status.SUCCESS;

/**
 * Stores the brokerage fee and, when a pending prefill and the price are both
 * present, posts them together.
 */
public final class FeeCallback implements ResultCallback {

	public final AccountViewModel owner;
    public final BigDecimal[] 	prices;
    public final Quote[] 			keys;

    public FeeCallback(AccountViewModel owner, BigDecimal[] prices, Quote[] keys) {
        this.owner = owner;
        this.prices = prices;
        this.keys = keys;
    }

    @Override
    public final void onResult(ApiResult result) {
        AccountViewModel viewModel = owner;
        BigDecimal[] priceArray = prices;
        Quote[] 			keyArray = keys;
        
        viewModel.pendingTasks.remove(result.call);
        
        // The fee is always posted by itself. A triple is posted only once pendingPrefill and the
        // quote are both present; otherwise NuggetPriceCallback builds it when the quote arrives.
        if (result.status == SUCCESS) {
            priceArray[0] = (BigDecimal) result.data;
            viewModel.postAndReset(viewModel.brokerageFee, priceArray[0]);
            if (viewModel.pendingPrefill != null && keyArray[0] != null) {
                viewModel.postAndReset(viewModel.orderPrefills, 
                		new Triple<>(keyArray[0], priceArray[0], viewModel.pendingPrefill));
                // Clearing pendingPrefill ensures each pending prefill is posted in at most one
                // triple.
                viewModel.pendingPrefill = null;
            }
        }
        viewModel.finishLoadingIfIdle();
    }
}
