/*
 * Holds a list of transaction records as NullSafeLiveData; nothing in this class loads it.
 */
package app.reminder.callbacks;

import app.main.support.NullSafeLiveData;
import app.model.Record;

import java.util.List;

public class HistoryViewModel extends BaseViewModel {

	public final NullSafeLiveData<List<Record>>	transactionsLiveData = new NullSafeLiveData<>();
}
