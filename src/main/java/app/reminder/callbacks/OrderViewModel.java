package app.reminder.callbacks;

import app.main.support.NullSafeLiveData;
import app.model.AccountSnapshot;
import app.model.CommissionStatus;
import app.model.Market;
import app.model.Stamp;
import app.model.User;

public class OrderViewModel extends BaseViewModel {

	public final NullSafeLiveData<AccountSnapshot> orderResult = new NullSafeLiveData<>();

	public final void submitOrder(Market operation, 
			               User user, 
			               Stamp detail, 
			               CommissionStatus account) {

		// An order is posted only when nothing is pending; otherwise the call has no effect.
		if (pendingTasks.size() == 0) {
			postAndReset(orderResult, new AccountSnapshot(operation, user, detail, account));
		}			
	}
}
