/*
 * Holds the root, four image views and five text views of a card laid out in a ConstraintLayout,
 * each set once from the constructor.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class CardBinding {
  public final ConstraintLayout root;

  public final ImageView iconFirst;

  public final ImageView iconSecond;

  public final ImageView iconThird;

  public final ImageView iconFourth;

  public final TextView labelFirst;

  public final TextView labelSecond;

  public final TextView labelThird;

  public final TextView labelFourth;

  public final TextView labelFifth;

  /**
   * The three border images fill iconFirst to iconThird, and amount fills iconFourth. title, line,
   * reward, value and total fill labelFirst to labelFifth. divider, guide, summary and help get no
   * field.
   */
  public CardBinding(ConstraintLayout root, ImageView borderOne, ImageView borderTwo,
      ImageView borderThree, Barrier divider, Guideline guide, TextView summary,
      ImageView amount, TextView title, TextView line, TextView reward, TextView value,
      TextView total, TextView help) {
    this.root = root;
    this.iconFirst = borderOne;
    this.iconSecond = borderTwo;
    this.iconThird = borderThree;
    this.iconFourth = amount;
    this.labelFirst = title;
    this.labelSecond = line;
    this.labelThird = reward;
    this.labelFourth = value;
    this.labelFifth = total;
  }
}
