/*
 * Keeps only the root FrameLayout and the custom toolbar from the many views its constructor
 * takes, as final fields.
 */
package app.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallelix.nuggetgameandroid.views.CustomToolbar;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.appbar.AppBarLayout;

public final class MainBinding {
  public final FrameLayout root;

  public final CustomToolbar toolbar;

  /**
   * Only root, the first argument, and toolbar, the thirteenth, are stored; every other argument
   * gets no field.
   */
  public MainBinding(FrameLayout root, AppBarLayout appBar, AHBottomNavigation bottomNavigation,
      FrameLayout shadowFrame, ImageView logo, LinearLayout podcast, TextView author,
      FrameLayout container, ImageView hamburgerButton, FrameLayout placeholderButton,
      TextView pageTitle, TextView episode, CustomToolbar toolbar, ImageView pagesButton) {
    this.root = root;
    this.toolbar = toolbar;
  }
}
