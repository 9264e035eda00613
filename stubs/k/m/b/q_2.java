package k.m.b;

import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Stand-in for the minified name of androidx.fragment.app.FragmentManager: wraps the real
 * manager (field a) and hands on to it.
 */
public final class q_2 {
    public final FragmentManager a;

    private q_2(FragmentManager manager) {
        this.a = manager;
    }

    public static q_2 of(FragmentManager manager) {
        return manager == null ? null : new q_2(manager);
    }

    /** getFragments(). */
    public List<androidx.fragment.app.Fragment> L() {
        return a.getFragments();
    }
}
