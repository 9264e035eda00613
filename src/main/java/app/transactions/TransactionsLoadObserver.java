/*
 * Applies each page of completed transactions to the list. A first page replaces the items and
 * resets scrolling with a fresh paging listener. It also records a rounded maximum price and picks
 * an empty message that tells filtered results apart from unfiltered ones. A further page is
 * appended and advances the scroll listener's page counter. A null list only ends a pending
 * further-page load.
 */
package app.transactions;

import android.view.View;

import androidx.core.util.Pair;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TransactionAdapter;
import app.model.TransactionFilter;
import app.model.TransactionList;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.transactions.TransactionsCompletedFragment;

import java.math.RoundingMode;
import java.util.List;
import java.util.Objects;

public final class TransactionsLoadObserver implements Observer {
    public final TransactionsCompletedFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        TransactionsCompletedFragment transactionsCompletedFragment = this.fragment;
        // Pair of (is a further page, loaded transactions)
        Pair pair = (Pair) obj;
        Objects.requireNonNull(transactionsCompletedFragment);
        boolean booleanValue = ((Boolean) pair.first).booleanValue();
        TransactionList transactionList = (TransactionList) pair.second;
        boolean filtered = false;
        // A failed first load changes nothing on screen; a failed further load clears the loading
        // flag, so the scroll listener is no longer marked as busy.
        if (transactionList == null) {
            if (booleanValue) {
                transactionsCompletedFragment.scrollListener.loading = false;
            }
        } else if (booleanValue) {
            TransactionAdapter transactionAdapter = transactionsCompletedFragment.adapter;
            List list = transactionList.transactions;
            // New items go after the old end; for example, 15 existing items and 15 new ones
            // notify an insert of 15 items at position 15.
            int size = transactionAdapter.items.size();
            transactionAdapter.items.addAll(list);
            transactionAdapter.notifyItemRangeInserted(size, list.size());
            // The counter moves only on a successful append, so a failed load leaves it on the
            // page that still has to load.
            transactionsCompletedFragment.scrollListener.page++;
            transactionsCompletedFragment.scrollListener.loading = false;
        } else {
            transactionsCompletedFragment.binding.loadingLayout.animation.setVisibility(View.GONE);
            // Listeners from the previous list are removed so that they stop tracking it; a new
            // one is added only if this page has items.
            transactionsCompletedFragment.binding.recyclerView.clearOnScrollListeners();
            if (transactionList.transactions.size() > 0) {
                transactionsCompletedFragment.binding.contentLayout.setVisibility(View.VISIBLE);
                transactionsCompletedFragment.binding.emptyText.setVisibility(View.GONE);
                transactionsCompletedFragment.binding.recyclerView.scrollToPosition(0);
                // Replaced on every non-empty first page, with 15 passed to the base listener and
                // the total count reported with this list.
                transactionsCompletedFragment.binding.recyclerView.addOnScrollListener(transactionsCompletedFragment.scrollListener = new TransactionsScrollListener(transactionsCompletedFragment, transactionsCompletedFragment.layoutManager, 15, transactionList.count));
                if (transactionsCompletedFragment.maxPrice == null && transactionList.total != null) {
                    // Set only on the first non-empty load that reports a max price (the server
                    // may omit it), rounded up to a whole number. For example, 12.01 becomes 13.0
                    // and 12.00 stays 12.0.
                    transactionsCompletedFragment.maxPrice = transactionList.total.setScale(0, RoundingMode.UP).floatValue();
                }
            } else {
                TransactionFilter transactionFilter = transactionsCompletedFragment.filter;
                TransactionFilter.TradeSide tradeSide = TransactionFilter.TradeSide.BUY_SELL;
                // Any value other than the default means a filter is active
                if (transactionFilter.side != tradeSide || transactionFilter.sortField != TransactionFilter.SortField.DATE || transactionFilter.sortOrder != TransactionFilter.SortOrder.DESCENDING || !Objects.equals(transactionFilter.minId, null) || !Objects.equals(transactionFilter.maxId, null) || !Objects.equals(transactionFilter.minAmount, null) || !Objects.equals(transactionFilter.maxAmount, null)) {
                    filtered = true;
                }
                // The two messages tell no transactions at all apart from none matching the
                // filter; a non-default sort on its own already selects the filtered message.
                if (filtered) {
                    transactionsCompletedFragment.binding.emptyText.setText(transactionsCompletedFragment.getString(R.string.no_transactions_with_filter));
                } else {
                    transactionsCompletedFragment.binding.emptyText.setText(transactionsCompletedFragment.getString(R.string.no_transactions));
                }
                common.util.ViewUtils.fadeIn(transactionsCompletedFragment.binding.emptyText);
            }
            TransactionAdapter transactionAdapter = transactionsCompletedFragment.adapter;
            // Runs for both empty and non-empty first pages, so an empty result also clears the
            // previous items.
            transactionAdapter.items = transactionList.transactions;
            transactionAdapter.notifyDataSetChanged();
        }
    }

    public TransactionsLoadObserver(TransactionsCompletedFragment transactionsCompletedFragment) {
        this.fragment = transactionsCompletedFragment;
    }
}
