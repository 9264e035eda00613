/*
 * Keeps a pager screen's root layout, title and toolbar; the content layout and ViewPager
 * arguments get no field.
 */
package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

public final class PagerBinding {
  public final LinearLayout root;

  public final TextView title;

  public final Toolbar toolbar;

  public PagerBinding(LinearLayout root, LinearLayout content, TextView title, Toolbar toolbar,
      ViewPager pager) {
    this.root = root;
    this.title = title;
    this.toolbar = toolbar;
  }
}
