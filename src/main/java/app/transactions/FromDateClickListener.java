/*
 * Opens the date picker for the start of the filter's date range and passes it both current
 * bounds. The mode string "from" tells the dialog which bound it edits, and the tag names the
 * dialog in the support fragment manager.
 */
package app.transactions;

import android.view.View;

import com.gallelix.nuggetgameandroid.transactions.TransactionsFilterActivity;
import com.gallelix.nuggetgameandroid.utils.TransactionFilterDatePickerDialogFragment;

public final class FromDateClickListener implements View.OnClickListener {
    public final TransactionsFilterActivity filterActivity;

    public FromDateClickListener(TransactionsFilterActivity transactionsFilterActivity) {
        this.filterActivity = transactionsFilterActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TransactionsFilterActivity transactionsFilterActivity = this.filterActivity;
        TransactionFilterDatePickerDialogFragment.newInstance("from", transactionsFilterActivity.fromDate, transactionsFilterActivity.toDate).show(transactionsFilterActivity.getSupportFragmentManager(), "TransactionFilterDatePickerDialogFragment");
    }
}
