package k.z.a;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Stand-in for the minified name of androidx.viewpager.widget.PagerAdapter; it is one, and its
 * callbacks reach the minified ones: a destroyItem, c getCount, d getItemPosition,
 * i instantiateItem, j isViewFromObject; k() is notifyDataSetChanged.
 */
public abstract class a extends PagerAdapter {
    public void a(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    public abstract int c();

    public int d(Object object) {
        return super.getItemPosition(object);
    }

    public Object i(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    public abstract boolean j(View view, Object object);

    public void k() {
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        a(container, position, object);
    }

    @Override
    public int getCount() {
        return c();
    }

    @Override
    public int getItemPosition(Object object) {
        return d(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return i(container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return j(view, object);
    }
}
