/*
 * Selects a header in the completed transactions list when it is tapped. It delegates to the
 * fragment's selectHeader with the header this listener was built for and true as the second
 * argument.
 */
package app.transactions;

import android.view.View;

import com.gallelix.nuggetgameandroid.transactions.TransactionsCompletedFragment;
import com.gallelix.nuggetgameandroid.views.TransactionHeaderView;

public final class HeaderSelectListener implements View.OnClickListener {
    public final TransactionsCompletedFragment fragment;
    public final TransactionHeaderView header;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.selectHeader(this.header, true);
    }

    public HeaderSelectListener(TransactionsCompletedFragment transactionsCompletedFragment, TransactionHeaderView transactionHeaderView) {
        this.fragment = transactionsCompletedFragment;
        this.header = transactionHeaderView;
    }
}
