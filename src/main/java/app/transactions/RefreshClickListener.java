/*
 * Refreshes the transactions when tapped by calling the view model's postAndReset with its own
 * pageIndex and the pager's current page. The page is read at click time, so the page on screen is
 * the one passed.
 */
package app.transactions;

import android.view.View;

import app.reminder.callbacks.TransactionsViewModel;

import com.gallelix.nuggetgameandroid.transactions.TransactionsFragment;

public final class RefreshClickListener implements View.OnClickListener {
    public final TransactionsFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TransactionsFragment transactionsFragment = this.fragment;
        TransactionsViewModel transactionsViewModel = transactionsFragment.viewModel;
        int currentItem = transactionsFragment.binding.pager.getCurrentItem();
        transactionsViewModel.postAndReset(transactionsViewModel.pageIndex, currentItem);
    }

    public RefreshClickListener(TransactionsFragment transactionsFragment) {
        this.fragment = transactionsFragment;
    }
}
