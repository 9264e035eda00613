package k.m.b;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Stand-in for the minified name of androidx.fragment.app.FragmentStatePagerAdapter. The code
 * fills its fields itself (its instantiateItem i() is the library body inlined), so this class
 * holds them and does the rest of the library's work with them through the public fragment API:
 * c_4 the manager, d the behaviour, e the open transaction, f the saved states, g_2 the fragments.
 */
public abstract class y extends PagerAdapter {
    public final q_2 c_4;
    public final int d;
    public a e;
    public final ArrayList<Fragment.c_2> f = new ArrayList<>();
    public final ArrayList<Fragment> g_2 = new ArrayList<>();
    private Fragment primary;

    public y(q_2 fragmentManager) {
        this.c_4 = fragmentManager;
        this.d = 0;
    }

    /** getCount(). */
    public abstract int c();

    /** instantiateItem(container, position). */
    public abstract Object i(ViewGroup container, int position);

    @Override
    public int getCount() {
        return c();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return i(container, position);
    }

    private a transaction() {
        if (e == null) {
            e = new a(c_4);
        }
        return e;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        a transaction = transaction();
        while (f.size() <= position) {
            f.add(null);
        }
        f.set(position, fragment.isAdded() ? Fragment.c_2.of(c_4.a.saveFragmentInstanceState(fragment)) : null);
        if (g_2.size() > position) {
            g_2.set(position, null);
        }
        transaction.g(fragment);
        if (fragment == primary) {
            primary = null;
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment == primary) {
            return;
        }
        if (primary != null) {
            primary.setMenuVisibility(false);
            if (d == 1) {
                transaction().h(primary, androidx.lifecycle.Lifecycle.State.STARTED);
            } else {
                primary.setUserVisibleHint(false);
            }
        }
        fragment.setMenuVisibility(true);
        if (d == 1) {
            transaction().h(fragment, androidx.lifecycle.Lifecycle.State.RESUMED);
        } else {
            fragment.setUserVisibleHint(true);
        }
        primary = fragment;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (e != null) {
            e.l();
            e = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        // Always returns a Bundle, even an empty one, and stores each saved state under "s" plus
        // its position; the library returns null when nothing is saved and keeps the states as one
        // array under "states".
        Bundle state = new Bundle();
        for (int position = 0; position < f.size(); position++) {
            Fragment.c_2 saved = f.get(position);
            if (saved != null) {
                state.putBundle("s" + position, saved.a);
            }
        }
        for (int position = 0; position < g_2.size(); position++) {
            Fragment fragment = g_2.get(position);
            if (fragment != null && fragment.isAdded()) {
                c_4.a.putFragment(state, "f" + position, fragment);
            }
        }
        return state;
    }

    @Override
    public void restoreState(Parcelable saved, ClassLoader loader) {
        if (saved == null) {
            return;
        }
        Bundle state = (Bundle) saved;
        state.setClassLoader(loader);
        f.clear();
        g_2.clear();
        for (String key : state.keySet()) {
            // Parses the position from every key before checking its prefix, and takes any key not
            // starting with "s" as a fragment; the library reads fragments only from keys starting
            // with "f".
            int position = Integer.parseInt(key.substring(1));
            if (key.startsWith("s")) {
                while (f.size() <= position) {
                    f.add(null);
                }
                f.set(position, new Fragment.c_2(state.getBundle(key)));
            } else {
                androidx.fragment.app.Fragment fragment = c_4.a.getFragment(state, key);
                if (fragment instanceof Fragment) {
                    while (g_2.size() <= position) {
                        g_2.add(null);
                    }
                    fragment.setMenuVisibility(false);
                    g_2.set(position, (Fragment) fragment);
                }
            }
        }
    }
}
