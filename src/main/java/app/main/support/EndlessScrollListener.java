package app.main.support;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.transactions.TransactionsScrollListener;

import com.gallelix.nuggetgameandroid.transactions.TransactionsCompletedFragment;

/**
 * Works only as a TransactionsScrollListener, because b casts this to that type.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public int visibleThreshold;
    public boolean loading;
    public int page = 1;
    public LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager, int visibleThreshold) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (loading) {
            return;
        }

        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // E.g. with a threshold of 5, 30 items and first visible 26: 26 + 5 = 31 > 30, so the next
        // page of 30 is requested.
        if (firstVisibleItemPosition + visibleThreshold > totalItemCount) {
            int page = this.page;
            // load the next page only while fewer items than the total are shown
            TransactionsScrollListener listener = (TransactionsScrollListener) this;
            boolean loadingMore;
            TransactionsCompletedFragment fragment = listener.fragment;
            // counts transactions, not rows: an expanded group adds a child row
            if (fragment.adapter.items.size() < listener.totalCount) {
                // the server takes the offset of the first item, not a page number
                fragment.viewModel.loadTransactions(page * TransactionsCompletedFragment.PAGE_SIZE, TransactionsCompletedFragment.PAGE_SIZE, fragment.filter, true);
                loadingMore = true;
            } else {
                loadingMore = false;
            }
            // page advances only when the load succeeds (TransactionsLoadObserver), which also
            // clears loading, so a failed page is asked for again.
            loading = loadingMore;
        }
    }
}
