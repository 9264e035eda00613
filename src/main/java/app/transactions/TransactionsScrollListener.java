/*
 * Endless scroll listener for the completed transactions list that also keeps the fragment it
 * serves and a total count. The layout manager and the third constructor argument go to the base
 * class.
 */
package app.transactions;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.main.support.EndlessScrollListener;

import com.gallelix.nuggetgameandroid.transactions.TransactionsCompletedFragment;

public class TransactionsScrollListener extends EndlessScrollListener {
    public final TransactionsCompletedFragment fragment;
    /**
     * Set from the count reported with the first non-empty page of the list.
     */
    public final int totalCount;

    public TransactionsScrollListener(TransactionsCompletedFragment transactionsCompletedFragment, LinearLayoutManager linearLayoutManager, int i, int i2) {
        super(linearLayoutManager, i);
        this.fragment = transactionsCompletedFragment;
        this.totalCount = i2;
    }
}
