/*
 * Reloads the open placements list whenever a request completes, whatever its status. The result
 * itself is not read, so a failed request still triggers a reload.
 */
package app.transactions;

import api.ApiResult;
import api.ResultCallback;

import com.gallelix.nuggetgameandroid.transactions.TransactionsOpenFragment;

public final class OpenTransactionsRefreshListener implements ResultCallback {
    public final TransactionsOpenFragment fragment;

    @Override // api.ResultCallback
    public final void onResult(ApiResult result) {
        this.fragment.viewModel.loadPlacementsList();
    }

    public OpenTransactionsRefreshListener(TransactionsOpenFragment transactionsOpenFragment) {
        this.fragment = transactionsOpenFragment;
    }
}
