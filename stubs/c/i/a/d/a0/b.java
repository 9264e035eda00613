package c.i.a.d.a0;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the minified name of com.google.android.material.tabs.TabLayout; it is one:
 * g = getTabAt. F stands for its private selectedListeners list: a listener added to it is also
 * added to the real TabLayout (addOnTabSelectedListener inlined). g is a tab (d position,
 * e customView, c() updateView, which sets e as the custom view).
 */
public class b extends TabLayout {
    public final ArrayList<TabLayout.OnTabSelectedListener> F = new ArrayList<TabLayout.OnTabSelectedListener>() {
        @Override
        public boolean add(TabLayout.OnTabSelectedListener listener) {
            addOnTabSelectedListener(listener);
            return super.add(listener);
        }
    };

    private final Map<TabLayout.Tab, g> tabs = new WeakHashMap<>();

    public b(Context context) {
        super(context);
    }

    public b(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public b(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** getTabAt(index). */
    public g g(int index) {
        return wrap(getTabAt(index));
    }

    g wrap(TabLayout.Tab tab) {
        if (tab == null) {
            return null;
        }
        g wrapper = tabs.get(tab);
        if (wrapper == null) {
            wrapper = new g(tab);
            tabs.put(tab, wrapper);
        }
        wrapper.d = tab.getPosition();
        return wrapper;
    }

    /** TabLayout.Tab. */
    public static class g {
        private final TabLayout.Tab tab;
        public int d;
        public View e;

        g(TabLayout.Tab tab) {
            this.tab = tab;
            this.d = tab.getPosition();
            this.e = tab.getCustomView();
        }

        public void c() {
            tab.setCustomView(e);
        }
    }
}
