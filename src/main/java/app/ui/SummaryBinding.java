package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class SummaryBinding {
  public final LinearLayout root;

  public final TextView textDate;

  public final TextView textPrice;

  public final TextView textQuantity;

  public final LinearLayout divider;

  public final TextView textLabel;

  public final TextView textTotal;

  /**
   * textPrice takes getCurrent, and divider takes temperature2, the second LinearLayout argument.
   */
  public SummaryBinding(LinearLayout root, TextView timer, LinearLayout temperature, TextView getCurrent, TextView current, LinearLayout temperature2, TextView distribution,
      TextView triggered) {
    this.root = root;
    this.textDate = timer;
    this.textPrice = getCurrent;
    this.textQuantity = current;
    this.divider = temperature2;
    this.textLabel = distribution;
    this.textTotal = triggered;
  }
}
