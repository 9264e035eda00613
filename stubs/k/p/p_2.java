package k.p;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Stand-in for the minified name of androidx.lifecycle.MutableLiveData; hands on to it:
 * e observe, d getValue, i setValue. observe() by its real name goes through e() too, so a
 * subclass that overrides e() sees every observer.
 */
public class p_2<T> extends MutableLiveData<T> {
    public p_2() {
        super();
    }

    public p_2(T value) {
        super(value);
    }

    public void e(k_2 owner, q_2<? super T> observer) {
        super.observe(owner, observer);
    }

    public void e(k_2 owner, Observer<? super T> observer) {
        e(owner, (q_2<T>) observer::onChanged);
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        e(owner instanceof k_2 ? (k_2) owner : owner::getLifecycle, observer);
    }

    public T d() {
        return getValue();
    }

    public void i(T value) {
        setValue(value);
    }
}
