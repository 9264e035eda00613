package k.b.c;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the minified name of androidx.appcompat.app.AppCompatDelegate; wraps an activity's
 * delegate. It holds the statics the code reads and sets: a_4 (sDefaultNightMode), b_3
 * (sActivityDelegates, the live k.b.c.g delegates), c_4 (their lock). d() (applyDayNight) first
 * carries a_4 to AppCompatDelegate.setDefaultNightMode; k.b.c.g does the same before each
 * activity is created.
 */
public class i {
    public static int a_4 = AppCompatDelegate.getDefaultNightMode();
    public static final List<WeakReference<i>> b_3 = new ArrayList<>();
    public static final Object c_4 = new Object();

    private final AppCompatDelegate delegate;

    private i(AppCompatDelegate delegate) {
        this.delegate = delegate;
    }

    static i add(AppCompatDelegate delegate) {
        i wrapper = new i(delegate);
        synchronized (c_4) {
            b_3.add(new WeakReference<>(wrapper));
        }
        return wrapper;
    }

    static void remove(i wrapper) {
        synchronized (c_4) {
            b_3.removeIf(reference -> reference.get() == null || reference.get() == wrapper);
        }
    }

    /** applyDayNight(). */
    public boolean d() {
        if (AppCompatDelegate.getDefaultNightMode() != a_4) {
            AppCompatDelegate.setDefaultNightMode(a_4);
        }
        return delegate.applyDayNight();
    }
}
