/*
 * Shared base for view models that track in-flight calls in pendingTasks and publish one-shot
 * values through postAndReset.
 */
package app.reminder.callbacks;

import androidx.lifecycle.ViewModel;

import app.main.support.NullSafeLiveData;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public abstract class BaseViewModel extends ViewModel {

	public List<Call> pendingTasks = new ArrayList<>();

	public void cancelPendingTasks() {
		for (Call some: pendingTasks)
			some.cancel();
		pendingTasks.clear();
	}

    @SuppressWarnings("unchecked")
    public <T> void postAndReset(NullSafeLiveData<T> source, Object value) {
        // The null set right after the value means a new observer is not replayed the old value;
        // NullSafeLiveData observers skip the null. setValue must run on the main thread.
        source.setValue((T) value);
        source.setValue(null);
    }
}
