/*
 * Closes the transaction filter screen without setting a result, so the caller gets
 * RESULT_CANCELED and no edited filter is sent back. The close, reset and apply buttons are
 * disabled first so that none of them can fire during the close.
 */
package app.transactions;

import android.view.View;

import com.gallelix.nuggetgameandroid.transactions.TransactionsFilterActivity;

public final class CancelFilterClickListener implements View.OnClickListener {
    public final TransactionsFilterActivity filterActivity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TransactionsFilterActivity transactionsFilterActivity = this.filterActivity;
        transactionsFilterActivity.binding.closeButton.setEnabled(false);
        transactionsFilterActivity.binding.resetButton.setEnabled(false);
        transactionsFilterActivity.binding.applyButton.setEnabled(false);
        transactionsFilterActivity.finish();
    }

    public CancelFilterClickListener(TransactionsFilterActivity transactionsFilterActivity) {
        this.filterActivity = transactionsFilterActivity;
    }
}
