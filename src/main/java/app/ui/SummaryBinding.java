/*
 * Keeps a root layout, one inner row and five labels numbered in argument order, each set once
 * from the constructor.
 */
package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class SummaryBinding {
  public final LinearLayout root;

  public final TextView label1;

  public final TextView label2;

  public final TextView label3;

  public final LinearLayout row;

  public final TextView label4;

  public final TextView label5;

  public SummaryBinding(LinearLayout root, TextView timer, LinearLayout temperature, TextView getCurrent, TextView current, LinearLayout temperature2, TextView distribution,
      TextView triggered) {
    this.root = root;
    this.label1 = timer;
    // label2 takes getCurrent. Of the two inner LinearLayouts, temperature gets no field and
    // temperature2 becomes row.
    this.label2 = getCurrent;
    this.label3 = current;
    this.row = temperature2;
    this.label4 = distribution;
    this.label5 = triggered;
  }
}
