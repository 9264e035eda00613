package app.ui;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The binder for list panel view.
 */
public final class ListPanelBinding {
  /**
   * The panel container.
   */
  public final FrameLayout container;

  /**
   * The loading animation.
   */
  public final AnimationBinding animation;

  /**
   * The panel label.
   */
  public final TextView label;

  /**
   * The panel list.
   */
  public final RecyclerView list;

  /**
   * Each argument goes to the field of the same name, in the same order.
   */
  public ListPanelBinding(FrameLayout container, AnimationBinding animation, TextView label,
      RecyclerView list) {
    this.container = container;
    this.animation = animation;
    this.label = label;
    this.list = list;
  }
}
