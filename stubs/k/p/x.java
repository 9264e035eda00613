package k.p;

/** Stand-in for the minified name of androidx.lifecycle.ViewModel. */
public abstract class x extends androidx.lifecycle.ViewModel {
}
