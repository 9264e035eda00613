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
	public final NullSafeLiveData<OrderEntry> 			summary = new NullSafeLiveData<>();
	public final NullSafeLiveData<Pair<Quote, Market>> 	placementPairs = new NullSafeLiveData<>();
	public final NullSafeLiveData<Pair<Quote, PriceBook>> 	feePairs = new NullSafeLiveData<>();
	public final NullSafeLiveData<Triple<Quote, BigDecimal, OrderBounds>> feeTriples = new NullSafeLiveData<>();
	public final NullSafeLiveData<Quote> 				selectedPlacement = new NullSafeLiveData<>();
	public final NullSafeLiveData<BigDecimal>				brokerageFee = new NullSafeLiveData<>();
	public final NullSafeLiveData<OrderSummary>			portfolio = new NullSafeLiveData<>();
	public final NullSafeLiveData<PriceRange>				accountsBalance = new NullSafeLiveData<>();
	public final NullSafeLiveData<LevelBook>				recentOrders = new NullSafeLiveData<>();
	/**
	 * This is consumed once: FeeCallback or NuggetPriceCallback sets it to null after posting a
	 * fee triple.
	 */
	public OrderBounds	 pendingDetail;
	
	/** 
	 * Posts the loaded state once no request is pending.
	 */
	public final void finishLoadingIfIdle() {
		// Callbacks remove their own call before calling this, so only the last one to finish
		// posts true.
		if (pendingTasks.size() == 0)
			postAndReset(loading, true);
	}

	/**
	 * Earlier calls are cancelled first, so a fresh load starts with an empty pendingTasks and
	 * then adds seven calls.
	 */
	public void loadAccountData() { 
		cancelPendingTasks();
		// setValue sets false with no trailing null, unlike postAndReset, and finishLoadingIfIdle later
		// sends true.
		loading.setValue(false);
		// These one-element arrays are slots shared by several callbacks. Each callback fills its
		// own slot and reads the others, so the result that arrives last posts the combined pair
		// or triple, whatever the order.
		Quote[] 	keys = {null}; 
		BigDecimal[]	decimals = {null}; 
		Market[] 	operations = {null}; 
		PriceBook[] 	fees = {null}; 
		AppStore store = AppStore.INSTANCE;
		// The price callback gets all four slots because it completes placement pairs, fee pairs
		// and fee triples.
		ResultCallback checkoutCallback = (new NuggetPriceCallback(this, keys, operations, fees, decimals));
		Call searchCall = store.api.getNuggetPrice(new PriceHandler(store, checkoutCallback)).b;
		pendingTasks.add(searchCall);

		ResultCallback summaryCallback = (new FeeCallback(this, decimals, keys));
		Call submitCall = store.api.getBrokeragePercentageFee(new BrokerageHandler(store, summaryCallback)).b;
		pendingTasks.add(submitCall);

		ResultCallback updateCallback = (new PortfolioCallback(this, operations, keys));
		Call paymentCall = store.api.getPortfolio(new PortfolioResultForwarder(store, updateCallback)).b;
		pendingTasks.add(paymentCall);

		ResultCallback detailsCallback = (new GameChartCallback(this, fees, keys));
		Call nominationCall = store.api.getChart(new ChartResultForwarder(store, detailsCallback)).b;
		pendingTasks.add(nominationCall);

		ResultCallback recordsCallback = (new TickerCallback(this));
		Call schedulesCall = store.api.getTicker(new TickerHandler(store, recordsCallback)).b;
		pendingTasks.add(schedulesCall);

		ResultCallback valueCallback = (new AccountsBalanceCallback(this));
		Call depositCall = store.api.getAccountsBalance(new AccountBalanceHandler(store, valueCallback)).b;
		pendingTasks.add(depositCall);
		
		ResultCallback ordersCallback = (new RecentOrdersCallback(this));
		Call priceCall = store.api.getRecentOrders(new RecentOrdersHandler(store, ordersCallback)).b;
		pendingTasks.add(priceCall);
	}

}
