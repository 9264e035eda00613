package k.p;

/** Stand-in for the minified name of androidx.lifecycle.LifecycleObserver. */
public interface j extends androidx.lifecycle.LifecycleObserver {
}
