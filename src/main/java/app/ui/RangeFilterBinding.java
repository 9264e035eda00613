/*
 * Holds the views of a range filter panel. These include a header with a close button, date and
 * price header views, a RangeBar with its price text and left and right icons, reset and apply
 * buttons, and a footer with count and total labels. Each field is final and copied from the
 * argument of the same name.
 */
package app.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallelix.nuggetgameandroid.views.TransactionHeaderView;
import com.appyvet.materialrangebar.RangeBar;

public final class RangeFilterBinding {
  public final LinearLayout root;

  public final LinearLayout header;

  public final TransactionHeaderView dateHeader;

  public final Button closeButton;

  public final TextView label;

  public final LinearLayout filterRow;

  public final ImageView iconLeft;

  public final ImageView iconRight;

  public final TextView priceRangeText;

  public final RangeBar rangeBar;

  public final Button resetButton;

  public final Button applyButton;

  public final TransactionHeaderView priceHeader;

  public final TextView countLabel;

  public final LinearLayout footer;

  public final TextView totalLabel;

  /**
   * Many arguments share a type: four LinearLayouts, three Buttons (close, reset, apply), two
   * TransactionHeaderViews and four TextViews. Swapping neighbours of one type therefore compiles
   * but binds the wrong view.
   */
  public RangeFilterBinding(LinearLayout root, LinearLayout header,
      TransactionHeaderView dateHeader, Button closeButton, TextView label, LinearLayout filterRow,
      ImageView iconLeft, ImageView iconRight, TextView priceRangeText, RangeBar rangeBar,
      Button resetButton, Button applyButton, TransactionHeaderView priceHeader,
      TextView countLabel, LinearLayout footer, TextView totalLabel) {
    this.root = root;
    this.header = header;
    this.dateHeader = dateHeader;
    this.closeButton = closeButton;
    this.label = label;
    this.filterRow = filterRow;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.priceRangeText = priceRangeText;
    this.rangeBar = rangeBar;
    this.resetButton = resetButton;
    this.applyButton = applyButton;
    this.priceHeader = priceHeader;
    this.countLabel = countLabel;
    this.footer = footer;
    this.totalLabel = totalLabel;
  }
}
