/*
 * Starts the placement-list and transaction-page requests for a transactions screen and holds the
 * results for observers. Each request is added to pendingTasks without cancelling earlier ones, so
 * overlapping loads can be tracked at the same time.
 */
package app.reminder.callbacks;

import androidx.core.util.Pair;

import app.actions.AppStore;
import app.actions.PlacementsHandler;
import app.actions.TransactionsResultForwarder;
import api.ResultCallback;
import app.main.support.NullSafeLiveData;
import app.model.Candle;
import app.model.TransactionFilter;
import app.model.TransactionList;

import java.util.List;

import okhttp3.Call;

public class TransactionsViewModel extends BaseViewModel {

	public final NullSafeLiveData<List<Candle>> 		placementList = new NullSafeLiveData<>();
	public final NullSafeLiveData<Pair<Boolean, TransactionList>> 	statusPairs = new NullSafeLiveData<>();
	public final NullSafeLiveData<Integer>					pageIndex = new NullSafeLiveData<>();

	public void loadPlacementsList() { 
		List<Candle> existing = placementList.getValue();
		AppStore store = AppStore.INSTANCE;
		ResultCallback placementsCallback = (new TransactionPlacementsCallback(this));
		Call placementsCall = store.api.getPlacements(new PlacementsHandler(store, placementsCallback)).b;
		pendingTasks.add(placementsCall);
	}

	/**
	 * accountId, nominationId and criteria go straight to getTransactions with no checks here.
	 */
	public void loadTransactions(int accountId, 
			              int nominationId, 
			              TransactionFilter criteria, 
			              boolean isForwardPaging) { 
		AppStore store = AppStore.INSTANCE;
		// The paging flag is fixed into the callback when the request starts, so each response is
		// handled with the direction it was requested with, even if another page is requested
		// meanwhile.
		ResultCallback recordsCallback = (new FlagResultCallback(this, isForwardPaging));
		Call recordsCall = store.api.getTransactions(accountId, nominationId, criteria, new TransactionsResultForwarder(store, recordsCallback)).b;
		pendingTasks.add(recordsCall);
	}
}
