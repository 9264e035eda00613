/*
 * Loads the account screen's data with seven parallel network calls and exposes each result, or a
 * combination of results, as NullSafeLiveData fields. loadAccountData cancels earlier calls and
 * shows loading, then starts every call and records each one in pendingTasks. Callbacks such as
 * PortfolioCallback remove their call and then call finishLoadingIfIdle, so loading turns true
 * after the last tracked call answers. Four one-element arrays are shared slots between the price,
 * fee, portfolio and chart callbacks, so whichever of two results arrives second can build the
 * pair or triple.
 */
package app.reminder.callbacks;

import androidx.core.util.Pair;

import app.actions.AppStore;
import app.actions.AccountBalanceHandler;
import app.actions.BrokerageHandler;
import app.actions.ChartResultForwarder;
import app.actions.PortfolioResultForwarder;
import app.actions.PriceHandler;
import app.actions.RecentOrdersHandler;
import app.actions.TickerHandler;
import api.ResultCallback;
import app.main.support.NullSafeLiveData;
import app.model.LevelBook;
import app.model.Market;
import app.model.OrderBounds;
import app.model.OrderEntry;
import app.model.OrderSummary;
import app.model.PriceBook;
import app.model.PriceRange;
import app.model.Quote;

import java.math.BigDecimal;

import kotlin.Triple;

import okhttp3.Call;

public class AccountViewModel extends BaseViewModel {

	public final NullSafeLiveData<Boolean>			loading = new NullSafeLiveData<>();
	public final NullSafeLiveData<OrderEntry> 			orderEntry = new NullSafeLiveData<>();
	/**
	 * This pair is posted only once both the quote and the portfolio are present. On a price
	 * error, NuggetPriceCallback posts it with a null quote instead.
	 */
	public final NullSafeLiveData<Pair<Quote, Market>> 	pricePortfolioPairs = new NullSafeLiveData<>();
	public final NullSafeLiveData<Pair<Quote, PriceBook>> 	priceChartPairs = new NullSafeLiveData<>();
	/**
	 * Holds the quote, the brokerage fee and pendingPrefill, posted together by FeeCallback or
	 * NuggetPriceCallback.
	 */
	public final NullSafeLiveData<Triple<Quote, BigDecimal, OrderBounds>> orderPrefills = new NullSafeLiveData<>();
	public final NullSafeLiveData<Quote> 				nuggetPrice = new NullSafeLiveData<>();
	public final NullSafeLiveData<BigDecimal>				brokerageFee = new NullSafeLiveData<>();
	public final NullSafeLiveData<OrderSummary>			ticker = new NullSafeLiveData<>();
	public final NullSafeLiveData<PriceRange>				accountsBalance = new NullSafeLiveData<>();
	public final NullSafeLiveData<LevelBook>				recentOrders = new NullSafeLiveData<>();
	/**
	 * This is consumed once: FeeCallback or NuggetPriceCallback sets it to null after posting an
	 * order prefill.
	 */
	public OrderBounds	 pendingPrefill;
	
	/** 
	 * Posts the loaded state once no request is pending.
	 */
	public final void finishLoadingIfIdle() {
		// postAndReset sends true and then null. NullSafeLiveData observers skip the null, so they
		// see true once and a later observer does not replay it.
		if (pendingTasks.size() == 0)
			postAndReset(loading, true);
	}

	public void loadAccountData() { 
		// Cancelling also clears pendingTasks, so finishLoadingIfIdle only waits for the calls
		// started below.
		cancelPendingTasks();
		// setValue sets false with no trailing null, unlike postAndReset, and finishLoadingIfIdle later
		// sends true.
		loading.setValue(false);
		// Each array is a one-slot box: one callback writes index 0 and others read it. Starting
		// at null lets a reader tell that a result has not arrived yet. New arrays on every load
		// keep this round from reading values from an earlier one.
		Quote[] 	prices = {null}; 
		BigDecimal[]	brokerageFees = {null}; 
		Market[] 	portfolios = {null}; 
		PriceBook[] 	charts = {null}; 
		AppStore store = AppStore.INSTANCE;
		// The price callback gets all four slots because it completes price/portfolio pairs,
		// price/chart pairs and order prefills.
		ResultCallback priceCallback = (new NuggetPriceCallback(this, prices, portfolios, charts, brokerageFees));
		// Each call is added to pendingTasks right after it starts, so finishLoadingIfIdle waits
		// for it and cancelPendingTasks can cancel it.
		Call priceCall = store.api.getNuggetPrice(new PriceHandler(store, priceCallback)).b;
		pendingTasks.add(priceCall);

		// The fee callback also gets the price slot, so it can build the order prefill triple when
		// it finishes after the price.
		ResultCallback feeCallback = (new FeeCallback(this, brokerageFees, prices));
		Call feeCall = store.api.getBrokeragePercentageFee(new BrokerageHandler(store, feeCallback)).b;
		pendingTasks.add(feeCall);

		// The portfolio callback reads the price slot to post the price/portfolio pair when the
		// price came first.
		ResultCallback portfolioCallback = (new PortfolioCallback(this, portfolios, prices));
		Call portfolioCall = store.api.getPortfolio(new PortfolioResultForwarder(store, portfolioCallback)).b;
		pendingTasks.add(portfolioCall);

		ResultCallback chartCallback = (new GameChartCallback(this, charts, prices));
		Call chartCall = store.api.getChart(new ChartResultForwarder(store, chartCallback)).b;
		pendingTasks.add(chartCall);

		// The ticker, balance and recent-orders callbacks get only the view model and share no
		// slots.
		ResultCallback tickerCallback = (new TickerCallback(this));
		Call tickerCall = store.api.getTicker(new TickerHandler(store, tickerCallback)).b;
		pendingTasks.add(tickerCall);

		ResultCallback balanceCallback = (new AccountsBalanceCallback(this));
		Call balanceCall = store.api.getAccountsBalance(new AccountBalanceHandler(store, balanceCallback)).b;
		pendingTasks.add(balanceCall);
		
		ResultCallback ordersCallback = (new RecentOrdersCallback(this));
		Call ordersCall = store.api.getRecentOrders(new RecentOrdersHandler(store, ordersCallback)).b;
		pendingTasks.add(ordersCall);
	}

}
