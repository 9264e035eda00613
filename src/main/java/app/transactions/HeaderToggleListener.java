/*
 * Toggles one of the sort headers on the transaction filter screen. Tapping an unselected header
 * clears both the price and date headers and then selects the tapped one, so of those two only the
 * tapped one stays selected. Tapping the selected header clears it. Either way the sort order is
 * recomputed afterward.
 */
package app.transactions;

import android.view.View;

import com.gallelix.nuggetgameandroid.transactions.TransactionsFilterActivity;
import com.gallelix.nuggetgameandroid.views.TransactionHeaderView;

import java.util.Objects;

public final class HeaderToggleListener implements View.OnClickListener {
    public final TransactionsFilterActivity filterActivity;
    public final TransactionHeaderView header;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TransactionsFilterActivity transactionsFilterActivity = this.filterActivity;
        TransactionHeaderView transactionHeaderView = this.header;
        Objects.requireNonNull(transactionsFilterActivity);
        if (!transactionHeaderView.isSelected()) {
            // Both are cleared, including the tapped one if it is one of them, before it is
            // selected.
            transactionsFilterActivity.deselectHeader(transactionsFilterActivity.binding.priceHeader);
            transactionsFilterActivity.deselectHeader(transactionsFilterActivity.binding.dateHeader);
            transactionsFilterActivity.selectHeader(transactionHeaderView);
        } else {
            transactionsFilterActivity.deselectHeader(transactionHeaderView);
        }
        // Runs after every change so that the sort order matches the header state.
        transactionsFilterActivity.updateSortOrder();
    }

    public HeaderToggleListener(TransactionsFilterActivity transactionsFilterActivity, TransactionHeaderView transactionHeaderView) {
        this.filterActivity = transactionsFilterActivity;
        this.header = transactionHeaderView;
    }
}
