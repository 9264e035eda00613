package app.transactions;

import app.adapter.TransactionAdapter2;

import com.gallelix.nuggetgameandroid.transactions.TransactionsOpenFragment;

import java.util.List;

import androidx.lifecycle.Observer;

public final class OpenTransactionsObserver implements Observer {
    public final TransactionsOpenFragment fragment;

    /**
     * The list must be non-null. The count is reported even when it is zero, and the adapter is
     * given this same list.
     */
    @Override
    public final void onChanged(Object obj) {
        TransactionsOpenFragment transactionsOpenFragment = this.fragment;
        List list = (List) obj;
        transactionsOpenFragment.binding.animation.animation.setVisibility(8);
        int size = list.size();
        transactionsOpenFragment.mainActivityInterface.setPlacementsCount(size);
        // Exactly one of the list and the empty view is left visible.
        if (list.size() > 0) {
            common.util.ViewUtils.fadeIn(transactionsOpenFragment.binding.list);
            transactionsOpenFragment.binding.label.setVisibility(8);
        } else {
            transactionsOpenFragment.binding.list.setVisibility(8);
            common.util.ViewUtils.fadeIn(transactionsOpenFragment.binding.label);
        }
        TransactionAdapter2 transactionAdapter2 = transactionsOpenFragment.adapter;
        transactionAdapter2.items = list;
        transactionAdapter2.notifyDataSetChanged();
    }

    public OpenTransactionsObserver(TransactionsOpenFragment transactionsOpenFragment) {
        this.fragment = transactionsOpenFragment;
    }
}
