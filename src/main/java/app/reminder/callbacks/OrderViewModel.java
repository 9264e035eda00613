package app.reminder.callbacks;

import app.main.support.NullSafeLiveData;
import app.model.AccountSnapshot;
import app.model.CommissionStatus;
import app.model.Market;
import app.model.Stamp;
import app.model.User;

public class OrderViewModel extends BaseViewModel {

	public final NullSafeLiveData<AccountSnapshot> accountSnapshot = new NullSafeLiveData<>();

	public final void postSnapshot(Market market, 
			               User user, 
			               Stamp stamp, 
			               CommissionStatus commissionStatus) {

		// A snapshot is posted only when nothing is pending; otherwise the call has no effect.
		if (pendingTasks.size() == 0) {
			postAndReset(accountSnapshot, new AccountSnapshot(market, user, stamp, commissionStatus));
		}			
	}
}
