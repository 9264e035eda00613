/*
 * Opens the date picker for the end of the filter's date range and passes it both current bounds.
 * The mode string "to" tells the dialog which bound it edits, under the same fragment-manager tag
 * the start picker uses.
 */
package app.transactions;

import android.view.View;

import com.gallelix.nuggetgameandroid.transactions.TransactionsFilterActivity;
import com.gallelix.nuggetgameandroid.utils.TransactionFilterDatePickerDialogFragment;

public final class ToDateClickListener implements View.OnClickListener {
    public final TransactionsFilterActivity filterActivity;

    public ToDateClickListener(TransactionsFilterActivity transactionsFilterActivity) {
        this.filterActivity = transactionsFilterActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TransactionsFilterActivity transactionsFilterActivity = this.filterActivity;
        TransactionFilterDatePickerDialogFragment.newInstance("to", transactionsFilterActivity.fromDate, transactionsFilterActivity.toDate).show(transactionsFilterActivity.getSupportFragmentManager(), "TransactionFilterDatePickerDialogFragment");
    }
}
