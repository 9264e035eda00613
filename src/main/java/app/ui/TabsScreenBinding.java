package app.ui;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.gallelix.nuggetgameandroid.views.CustomTabLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The binder for tabs screen.
 */
public final class TabsScreenBinding {
  /**
   * The screen root.
   */
  public final CoordinatorLayout root;

  /**
   * The screen action button.
   */
  public final FloatingActionButton fab;

  /**
   * The screen content.
   */
  public final LinearLayout content;

  /**
   * The tabs container.
   */
  public final CustomTabLayout tabs;

  /**
   * The pager container.
   */
  public final FrameLayout container;

  /**
   * The screen pager.
   */
  public final ViewPager pager;

  /**
   * container is the FrameLayout named weeklyAccess. fab and content come from actionButton and
   * bottomSheet.
   */
  public TabsScreenBinding(CoordinatorLayout root, FloatingActionButton actionButton,
      LinearLayout bottomSheet, CustomTabLayout tabLayout, FrameLayout weeklyAccess,
      ViewPager viewPager) {
    this.root = root;
    this.fab = actionButton;
    this.content = bottomSheet;
    this.tabs = tabLayout;
    this.container = weeklyAccess;
    this.pager = viewPager;
  }
}
