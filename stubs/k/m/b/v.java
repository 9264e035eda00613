package k.m.b;

import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Stand-in for the short name the code uses for androidx.fragment.app.FragmentPagerAdapter; it
 * is one, built from the FragmentManager stand-in (k.m.b.q_2).
 */
public abstract class v extends FragmentPagerAdapter {
    public v(q_2 fragmentManager, int behavior) {
        super(fragmentManager.a, behavior);
    }
}
