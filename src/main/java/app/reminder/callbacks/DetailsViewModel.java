/*
 * Holds account details and user limits as NullSafeLiveData; nothing in this class loads them.
 */
package app.reminder.callbacks;

import app.main.support.NullSafeLiveData;
import app.model.AccountInfo;
import app.model.User;

public class DetailsViewModel extends BaseViewModel {

	public final NullSafeLiveData<AccountInfo>	detailsLiveData = new NullSafeLiveData<>();
	public final NullSafeLiveData<User>				limitsLiveData = new NullSafeLiveData<>();
}
