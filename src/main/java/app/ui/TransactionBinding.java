/*
 * Holds the views of a transaction list as final fields set once in the constructor. These are
 * four TransactionHeaderViews, a content row, a loading animation binding, three divider views, an
 * empty-state text and a RecyclerView.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallelix.nuggetgameandroid.views.TransactionHeaderView;

public final class TransactionBinding {
  public final LinearLayout root;

  public final TransactionHeaderView header;

  public final LinearLayout contentLayout;

  public final AnimationBinding loadingLayout;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final TransactionHeaderView header2;

  public final TextView emptyText;

  public final TransactionHeaderView header3;

  public final TransactionHeaderView header4;

  public final RecyclerView recyclerView;

  /**
   * Four TransactionHeaderView arguments and three View arguments share types, so argument order
   * alone decides the binding. balance goes to header, total to header2, balance2 to header3 and
   * balance3 to header4.
   */
  public TransactionBinding(LinearLayout root, TransactionHeaderView balance, LinearLayout row,
      AnimationBinding animation, View divider1, View divider2, View divider3,
      TransactionHeaderView total, TextView title, TransactionHeaderView balance2,
      TransactionHeaderView balance3, RecyclerView list) {
    this.root = root;
    this.header = balance;
    this.contentLayout = row;
    this.loadingLayout = animation;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.header2 = total;
    // The emptyText field takes the argument named title.
    this.emptyText = title;
    this.header3 = balance2;
    this.header4 = balance3;
    this.recyclerView = list;
  }
}
