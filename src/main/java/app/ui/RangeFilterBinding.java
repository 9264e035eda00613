package app.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallelix.nuggetgameandroid.views.TransactionHeaderView;
import com.appyvet.materialrangebar.RangeBar;

/**
 * Holds the header, filter row, range bar and footer of a range filter screen.
 */
public final class RangeFilterBinding {
  public final LinearLayout root;

  public final LinearLayout header;

  public final TransactionHeaderView headerLeft;

  public final Button sortButton;

  public final TextView label;

  public final LinearLayout filterRow;

  public final ImageView iconLeft;

  public final ImageView iconRight;

  public final TextView rangeLabel;

  public final RangeBar rangeBar;

  public final Button resetButton;

  public final Button applyButton;

  public final TransactionHeaderView headerRight;

  public final TextView countLabel;

  public final LinearLayout footer;

  public final TextView totalLabel;

  /**
   * Each argument goes to the field of the same name. Two TransactionHeaderView arguments and
   * three Button arguments share types, so the compiler will not catch a swap between them.
   */
  public RangeFilterBinding(LinearLayout root, LinearLayout header,
      TransactionHeaderView headerLeft, Button sortButton, TextView label, LinearLayout filterRow,
      ImageView iconLeft, ImageView iconRight, TextView rangeLabel, RangeBar rangeBar,
      Button resetButton, Button applyButton, TransactionHeaderView headerRight,
      TextView countLabel, LinearLayout footer, TextView totalLabel) {
    this.root = root;
    this.header = header;
    this.headerLeft = headerLeft;
    this.sortButton = sortButton;
    this.label = label;
    this.filterRow = filterRow;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.rangeLabel = rangeLabel;
    this.rangeBar = rangeBar;
    this.resetButton = resetButton;
    this.applyButton = applyButton;
    this.headerRight = headerRight;
    this.countLabel = countLabel;
    this.footer = footer;
    this.totalLabel = totalLabel;
  }
}
