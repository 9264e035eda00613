/*
 * Holds the chart for one screen and reloads it on request, with ChartLoadCallback handling each
 * response.
 */
package app.reminder.callbacks;

import app.actions.AppStore;
import app.actions.ChartResultForwarder;
import api.ResultCallback;
import app.main.support.NullSafeLiveData;
import app.model.PriceBook;

import okhttp3.Call;

public class ChartViewModel extends BaseViewModel{

	public final NullSafeLiveData<PriceBook> chartLiveData = new NullSafeLiveData<>();

	public void loadChart() { 
		// Cancelling also clears pendingTasks, so afterwards it holds only the call started here.
		cancelPendingTasks();
		AppStore store = AppStore.INSTANCE;
		ResultCallback callback = (new ChartLoadCallback(this));
		Call call = store.api.getChart(new ChartResultForwarder(store, callback)).b;
		pendingTasks.add(call);
	}
}
