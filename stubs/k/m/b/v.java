package k.m.b;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Stand-in for the minified name of androidx.fragment.app.FragmentPagerAdapter; hands on to it.
 * The real callbacks reach the minified ones: c getCount, h getPageTitle, i instantiateItem,
 * p getItem.
 */
public abstract class v extends FragmentPagerAdapter {
    public v(q_2 fragmentManager, int behavior) {
        super(fragmentManager.a, behavior);
    }

    public abstract int c();

    public CharSequence h(int position) {
        return super.getPageTitle(position);
    }

    public Object i(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    public abstract androidx.fragment.app.Fragment p(int position);

    @Override
    public int getCount() {
        return c();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return h(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return i(container, position);
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        return p(position);
    }
}
