package app.main.support;

import androidx.core.util.Pair;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class NullSafeLiveData<T> extends MutableLiveData<T> {
    /**
     *  Observes through a wrapper that skips null values and pairs whose elements are both
     *  null, and prints exceptions thrown by the observer.
     */
    @Override
    public void observe(final LifecycleOwner owner, final Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                if (t != null) {
                    if (t instanceof Pair) {
                        Pair pair = (Pair) t;
                        // A pair with only one null element is still delivered.
                        if (pair.first == null && pair.second == null) {
                            return;
                        }
                    }
                    // Exceptions from the observer are caught and printed, so dispatch does not
                    // propagate them. Errors are not caught.
                    try {
                        observer.onChanged(t);
                    } catch (Exception e) {
                    	e.printStackTrace();
                    }
                }
            }
        });
    }
}
