/*
 * Holds placement details, a placement list and user limits for observers, and starts a placements
 * request whose response goes to PlacementsLoadCallback.
 */
package app.reminder.callbacks;

import app.actions.AppStore;
import app.actions.PlacementsHandler;
import api.ResultCallback;
import app.main.support.NullSafeLiveData;
import app.model.AccountInfo;
import app.model.Candle;
import app.model.User;

import java.util.List;

import okhttp3.Call;

public class PlacementsViewModel extends BaseViewModel {

	public final NullSafeLiveData<AccountInfo>	placementDetails = new NullSafeLiveData<>();
	public final NullSafeLiveData<List<Candle>> 		placementList = new NullSafeLiveData<>();
	public final NullSafeLiveData<User>			limits = new NullSafeLiveData<>();

	public void loadPlacements() { 
		// Unlike loadChart, this does not cancel earlier calls, so calling it repeatedly leaves
		// several requests in pendingTasks at once.
		AppStore store = AppStore.INSTANCE;
		ResultCallback placementsCallback = (new PlacementsLoadCallback(this));
		Call placementsCall = store.api.getPlacements(new PlacementsHandler(store, placementsCallback)).b;
		pendingTasks.add(placementsCall);
	}
}
