package k.p;

/** Stand-in for the minified name of androidx.lifecycle.Observer: a = onChanged. */
public interface q_2<T> extends androidx.lifecycle.Observer<T> {
    void a(T t);

    @Override
    default void onChanged(T t) {
        a(t);
    }
}
