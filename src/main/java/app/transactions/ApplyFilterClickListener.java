/*
 * Applies the edits made on the transaction filter screen. It compares the filter being edited
 * with the one the screen opened with. It returns the edited filter as an OK result only if the
 * two differ; otherwise the screen closes without a result.
 */
package app.transactions;

import android.content.Intent;
import android.view.View;

import app.model.TransactionFilter;

import com.gallelix.nuggetgameandroid.transactions.TransactionsFilterActivity;

public final class ApplyFilterClickListener implements View.OnClickListener {
    public final TransactionsFilterActivity filterActivity;
    /**
     * The filter as it was when the screen opened, used only for this comparison.
     */
    public final TransactionFilter filter;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TransactionsFilterActivity transactionsFilterActivity = this.filterActivity;
        TransactionFilter transactionFilter = this.filter;
        // All three buttons are disabled so that no second action runs while the screen is
        // finishing.
        transactionsFilterActivity.binding.closeButton.setEnabled(false);
        transactionsFilterActivity.binding.resetButton.setEnabled(false);
        transactionsFilterActivity.binding.applyButton.setEnabled(false);
        if (transactionsFilterActivity.filter.differsFrom(transactionFilter)) {
            Intent intent = new Intent();
            intent.putExtra("filter", transactionsFilterActivity.filter);
            // -1 is Activity.RESULT_OK; when no result is set, the caller receives
            // RESULT_CANCELED.
            transactionsFilterActivity.setResult(-1, intent);
        }
        transactionsFilterActivity.finish();
    }

    public ApplyFilterClickListener(TransactionsFilterActivity transactionsFilterActivity, TransactionFilter transactionFilter) {
        this.filterActivity = transactionsFilterActivity;
        this.filter = transactionFilter;
    }
}
