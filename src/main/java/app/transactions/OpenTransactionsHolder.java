/*
 * Holds a reference to the open transactions fragment and does nothing else with it.
 */
package app.transactions;

import com.gallelix.nuggetgameandroid.transactions.TransactionsOpenFragment;

public final class OpenTransactionsHolder {
    public final TransactionsOpenFragment fragment;

    public OpenTransactionsHolder(TransactionsOpenFragment transactionsOpenFragment) {
        this.fragment = transactionsOpenFragment;
    }
}
