/*
 * Handles the portfolio response for AccountViewModel by storing it in the shared portfolio slot.
 * If the price slot is already filled, it posts the price/portfolio pair itself; otherwise
 * NuggetPriceCallback posts the pair when the price arrives. Either way, whichever of the two
 * results arrives second builds the pair.
 */
package app.reminder.callbacks;

import androidx.core.util.Pair;

import api.ApiResult;
import api.ResultCallback;
import app.model.Market;
import app.model.Quote;

import static api.ApiResult.Status.SUCCESS;

/**
 * Stores the portfolio result and posts it paired with the price once that has arrived.
 */
public final class PortfolioCallback implements ResultCallback {

    public final AccountViewModel owner;
    public final Market[] 	portfolios;
    public final Quote[] 			prices;

    public PortfolioCallback(AccountViewModel owner, Market[] portfolios, Quote[] prices) {
        this.owner = owner;
        this.portfolios = portfolios;
        this.prices = prices;
    }
    
    @Override
    public final void onResult(ApiResult result) {
        AccountViewModel viewModel = owner;
        Market[] portfolioArray = portfolios;
        Quote[] priceArray = prices;

        viewModel.pendingTasks.remove(result.call);
        
        // A failure writes nothing, so the slot stays null and the price callback posts no pair
        // with this portfolio.
        if (result.status == SUCCESS) {
            // The portfolio is stored even with no price yet, because the price callback reads it
            // from here.
            portfolioArray[0] = (Market) result.data;
            if (priceArray[0] != null) {
                viewModel.postAndReset(viewModel.pricePortfolioPairs, new Pair<>(priceArray[0], portfolioArray[0]));
            }
        }
        // This runs whatever the status, so a failed portfolio request still lets loading finish.
        viewModel.finishLoadingIfIdle();
    }
}
