/*
 * Holds a coordinator root with a floating action button, a content layout, custom tabs, a frame
 * container and a ViewPager, each set once from the constructor.
 */
package app.ui;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.gallelix.nuggetgameandroid.views.CustomTabLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class TabsBinding {
  public final CoordinatorLayout root;

  public final FloatingActionButton fab;

  public final LinearLayout content;

  public final CustomTabLayout tabs;

  public final FrameLayout container;

  public final ViewPager pager;

  public TabsBinding(CoordinatorLayout root, FloatingActionButton actionButton,
      LinearLayout bottomSheet, CustomTabLayout tabLayout, FrameLayout currency,
      ViewPager viewPager) {
    this.root = root;
    this.fab = actionButton;
    // content takes bottomSheet, and container below takes currency. TabsScreenBinding has the
    // same fields but fills container from weeklyAccess.
    this.content = bottomSheet;
    this.tabs = tabLayout;
    this.container = currency;
    this.pager = viewPager;
  }
}
