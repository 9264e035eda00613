// Stands for com.mikepenz.materialdrawer.DrawerBuilder (R8 name c.k.c.h): the code runs its build()
// over these fields itself (MainActivity). b() is getAdapter(); B is the adapter over the header
// (C), item (D) and footer adapters.
package c.k.c;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialize.view.ScrimInsetsRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class h {
    /** used, activity, layoutManager, rootView, translucentStatusBar, toolbar, drawerLayout */
    public boolean a;
    public Activity b;
    public RecyclerView.LayoutManager c;
    public ViewGroup d;
    public boolean f = true;
    public Toolbar g;
    public DrawerLayout h;
    /** sliderLayout, sliderBackgroundColor, sliderBackgroundColorRes, drawerWidth, drawerGravity */
    public ScrimInsetsRelativeLayout i;
    public int j = -1;
    public int k = -1;
    public int l = -1;
    public Integer m = 8388611;
    /** actionBarDrawerToggleEnabled, actionBarDrawerToggle */
    public boolean n = true;
    public k.b.c.c_2 o;
    /** headerView, headerDivider, headerPadding */
    public View p;
    public boolean q = true;
    public boolean r = true;
    /** stickyFooterView, stickyFooterDivider, stickyFooterShadowView, stickyFooterShadow */
    public ViewGroup u;
    public boolean v;
    public View w;
    public boolean x = true;
    /** currentSelection, selectedItemIdentifier */
    public int y;
    public long z;
    /** recyclerView, adapter, headerAdapter, itemAdapter, footerAdapter, itemAnimator */
    public RecyclerView A;
    public final ItemAdapter<IDrawerItem> C = new ItemAdapter<>();
    public final ItemAdapter<IDrawerItem> D = new ItemAdapter<>();
    private final ItemAdapter<IDrawerItem> footer = new ItemAdapter<>();
    public final c.k.a.b B = new c.k.a.b(C, D, footer);
    public RecyclerView.ItemAnimator G = new DefaultItemAnimator();
    /** stickyDrawerItems, onDrawerItemClickListener, savedInstance */
    public List<IDrawerItem> H = new ArrayList<>();
    public Drawer.OnDrawerItemClickListener K;
    public Bundle L;

    public c.k.a.b b() {
        return B;
    }

    /** closes the drawer after a click, as the builder does (50 ms later) */
    void closeDrawer() {
        if (h != null) {
            h.postDelayed(h::closeDrawers, 50);
        }
    }
}
