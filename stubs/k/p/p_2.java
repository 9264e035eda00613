package k.p;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Stand-in for the minified name of androidx.lifecycle.MutableLiveData; hands on to it:
 * e observe, d getValue, i setValue.
 */
public class p_2<T> extends MutableLiveData<T> {
    public p_2() {
        super();
    }

    public p_2(T value) {
        super(value);
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public T d() {
        return getValue();
    }

    public void i(T value) {
        setValue(value);
    }
}
