/*
 * Resets the transaction filter to the default side with no id or amount bounds, then closes the
 * screen. The reset filter is returned as an OK result only if it differs from the filter the
 * screen opened with; if nothing changed, no result is sent.
 */
package app.transactions;

import android.content.Intent;
import android.view.View;

import app.model.TransactionFilter;

import com.gallelix.nuggetgameandroid.transactions.TransactionsFilterActivity;

public final class ResetFilterClickListener implements View.OnClickListener {
    public final TransactionsFilterActivity filterActivity;
    public final TransactionFilter filter;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TransactionsFilterActivity transactionsFilterActivity = this.filterActivity;
        TransactionFilter transactionFilter = this.filter;
        transactionsFilterActivity.binding.closeButton.setEnabled(false);
        transactionsFilterActivity.binding.resetButton.setEnabled(false);
        transactionsFilterActivity.binding.applyButton.setEnabled(false);
        TransactionFilter transactionFilter2 = transactionsFilterActivity.filter;
        // Sort field and sort order are not touched here, so a custom sort survives the reset.
        transactionFilter2.side = TransactionFilter.TradeSide.BUY_SELL;
        transactionFilter2.minId = null;
        transactionFilter2.maxId = null;
        transactionFilter2.minAmount = null;
        transactionFilter2.maxAmount = null;
        // For example, if the screen opened with side BUY_SELL, no bounds and the same sort,
        // nothing differs and no result is set.
        if (transactionFilter2.differsFrom(transactionFilter)) {
            Intent intent = new Intent();
            intent.putExtra("filter", transactionsFilterActivity.filter);
            transactionsFilterActivity.setResult(-1, intent);
        }
        transactionsFilterActivity.finish();
    }

    public ResetFilterClickListener(TransactionsFilterActivity transactionsFilterActivity, TransactionFilter transactionFilter) {
        this.filterActivity = transactionsFilterActivity;
        this.filter = transactionFilter;
    }
}
