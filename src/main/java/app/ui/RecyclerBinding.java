/*
 * Holds a list screen's root, animation binding, RecyclerView, empty-state label and toolbar, each
 * set once from the constructor.
 */
package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding {
  public final LinearLayout root;

  public final AnimationBinding animation;

  public final RecyclerView list;

  public final TextView emptyLabel;

  public final Toolbar toolbar;

  public RecyclerBinding(LinearLayout root, AnimationBinding animation, RecyclerView list,
      LinearLayout panel, TextView info, Toolbar toolbar) {
    this.root = root;
    this.animation = animation;
    this.list = list;
    // emptyLabel takes the info argument and panel gets no field, whereas ListBinding maps info to
    // subtitle instead.
    this.emptyLabel = info;
    this.toolbar = toolbar;
  }
}
