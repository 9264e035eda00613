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
    public final BigDecimal[] 	fees;
    public final Quote[] 			prices;

    public FeeCallback(AccountViewModel owner, BigDecimal[] fees, Quote[] prices) {
        this.owner = owner;
        this.fees = fees;
        this.prices = prices;
    }

    @Override
    public final void onResult(ApiResult result) {
        AccountViewModel viewModel = owner;
        BigDecimal[] feeArray = fees;
        Quote[] 			priceArray = prices;
        
        viewModel.pendingTasks.remove(result.call);
        
        // The fee is always posted by itself. A triple is posted only once pendingPrefill and the
        // quote are both present; otherwise NuggetPriceCallback builds it when the quote arrives.
        if (result.status == SUCCESS) {
            feeArray[0] = (BigDecimal) result.data;
            viewModel.postAndReset(viewModel.brokerageFee, feeArray[0]);
            if (viewModel.pendingPrefill != null && priceArray[0] != null) {
                viewModel.postAndReset(viewModel.orderPrefills, 
                		new Triple<>(priceArray[0], feeArray[0], viewModel.pendingPrefill));
                // Clearing pendingPrefill ensures each pending prefill is posted in at most one
                // triple.
                viewModel.pendingPrefill = null;
            }
        }
        viewModel.finishLoadingIfIdle();
    }
}
