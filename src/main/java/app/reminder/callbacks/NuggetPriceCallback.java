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
    public final BigDecimal[] 	fees;
    public final PriceBook[]		charts;
    public final Quote[]			prices;
    public final Market[]	portfolios;

    public NuggetPriceCallback(AccountViewModel owner, Quote[] prices, 
    		Market[] portfolios, PriceBook[] charts, BigDecimal[] fees) {
        this.owner = owner;
        this.prices = prices;
        this.portfolios = portfolios;
        this.charts = charts;
        this.fees = fees;
    }

    @Override
    public final void onResult(ApiResult result) {
        AccountViewModel viewModel = owner;
        Quote[] priceArray = prices;
        Market[] portfolioArray = portfolios;
        PriceBook[] chartArray = charts;
        BigDecimal[] feeArray = fees;
        
        viewModel.pendingTasks.remove(result.call);
        
        // The quote is stored first, so the portfolio, chart and fee callbacks that finish later
        // can build their pairs from it.
        if (result.status == SUCCESS) {
            priceArray[0] = (Quote) result.data;
            viewModel.postAndReset(viewModel.nuggetPrice, priceArray[0]);
            if (portfolioArray[0] != null) {
                viewModel.postAndReset(viewModel.pricePortfolioPairs, new Pair<>(priceArray[0], portfolioArray[0]));
            }
            if (chartArray[0] != null) {
                viewModel.postAndReset(viewModel.priceChartPairs, new Pair<>(priceArray[0], chartArray[0]));
            }
            // The triple also needs pendingPrefill. Clearing it after posting stops a later fee
            // result from posting the same detail again.
            if (viewModel.pendingPrefill != null && feeArray[0] != null) {
                viewModel.postAndReset(viewModel.orderPrefills, new Triple<>(priceArray[0], feeArray[0], viewModel.pendingPrefill));
                viewModel.pendingPrefill = null;
            }
        } else if (result.status == ERROR) {
            if (portfolioArray[0] != null) {
                viewModel.postAndReset(viewModel.pricePortfolioPairs, new Pair<>(null, portfolioArray[0]));
            }
            if (chartArray[0] != null) {
                viewModel.postAndReset(viewModel.priceChartPairs, new Pair<>(null, chartArray[0]));
            }
        }
        // This runs on every status, so a failed price still lets loading finish.
        viewModel.finishLoadingIfIdle();
    }
}
