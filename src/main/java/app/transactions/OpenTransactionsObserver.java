/*
 * Renders each new list of open transactions. It hides the loading animation and reports the count
 * to the main activity interface. It then shows either the list or the empty label, and hands the
 * list to the adapter for a full redraw.
 */
package app.transactions;

import android.view.View;

import app.adapter.OpenTransactionAdapter;

import com.gallelix.nuggetgameandroid.transactions.TransactionsOpenFragment;

import java.util.List;

import androidx.lifecycle.Observer;

public final class OpenTransactionsObserver implements Observer {
    public final TransactionsOpenFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        TransactionsOpenFragment transactionsOpenFragment = this.fragment;
        List list = (List) obj;
        transactionsOpenFragment.binding.animation.animation.setVisibility(View.GONE);
        int size = list.size();
        // Reported even when it is zero, so an empty result is passed on as well.
        transactionsOpenFragment.mainActivityInterface.setPlacementsCount(size);
        if (list.size() > 0) {
            common.util.ViewUtils.fadeIn(transactionsOpenFragment.binding.list);
            transactionsOpenFragment.binding.label.setVisibility(View.GONE);
        } else {
            transactionsOpenFragment.binding.list.setVisibility(View.GONE);
            common.util.ViewUtils.fadeIn(transactionsOpenFragment.binding.label);
        }
        OpenTransactionAdapter adapter = transactionsOpenFragment.adapter;
        // The adapter takes this list object itself, replacing its previous items.
        adapter.items = list;
        adapter.notifyDataSetChanged();
    }

    public OpenTransactionsObserver(TransactionsOpenFragment transactionsOpenFragment) {
        this.fragment = transactionsOpenFragment;
    }
}
