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
            if (totalItemCount < listener.totalCount) {
                TransactionsCompletedFragment fragment = listener.fragment;
                fragment.loader.loadPage(page, 30, fragment.loadCallback, true);
                loadingMore = true;
            } else {
                loadingMore = false;
            }
            // page advances only when a load started. This class never clears loading, so no
            // further page loads until something else resets it.
            loading = loadingMore;
            if (loading) {
                this.page++;
            }
        }
    }
}
