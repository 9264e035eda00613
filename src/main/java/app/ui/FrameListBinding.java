package app.ui;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The binder for frame list view.
 */
public final class FrameListBinding {
  /**
   * The frame container.
   */
  public final FrameLayout container;

  /**
   * The loading animation.
   */
  public final AnimationBinding animation;

  /**
   * The frame label.
   */
  public final TextView label;

  /**
   * The frame list.
   */
  public final RecyclerView list;

  /**
   * Each argument goes to the field of the same name, in the same order.
   */
  public FrameListBinding(FrameLayout container, AnimationBinding animation, TextView label,
      RecyclerView list) {
    this.container = container;
    this.animation = animation;
    this.label = label;
    this.list = list;
  }
}
