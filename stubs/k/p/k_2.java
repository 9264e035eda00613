package k.p;

/**
 * Stand-in for the minified name of androidx.lifecycle.LifecycleOwner; the minified activity and
 * fragment stand-ins (k.m.b.d, k.m.b.Fragment, k.m.b.DialogFragment) are of this type.
 */
public interface k_2 extends androidx.lifecycle.LifecycleOwner {
}
