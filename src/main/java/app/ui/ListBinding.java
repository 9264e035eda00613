/*
 * Holds a list screen's animation binding, empty-state label, RecyclerView, panel layout, subtitle
 * and toolbar, each set once from the constructor.
 */
package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding {
  public final AnimationBinding animation;

  public final TextView emptyLabel;

  public final RecyclerView list;

  public final LinearLayout container;

  public final TextView subtitle;

  public final Toolbar toolbar;

  public ListBinding(LinearLayout root, AnimationBinding animation, TextView emptyLabel,
      RecyclerView list, LinearLayout panel, TextView info, Toolbar toolbar) {
    this.animation = animation;
    this.emptyLabel = emptyLabel;
    this.list = list;
    // container takes panel and subtitle takes info. The root argument gets no field.
    this.container = panel;
    this.subtitle = info;
    this.toolbar = toolbar;
  }
}
