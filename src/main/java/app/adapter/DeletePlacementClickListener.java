/*
 * Handles a dialog button press by asking the shared AppStore API to delete one placement by its
 * id. The adapter is reached through the owning view holder's weak reference; if that reference
 * has been cleared, the click does nothing. The server reply goes to a NullResponseHandler paired
 * with a refresh listener for the open-transactions fragment that the adapter's presenter holds.
 */
package app.adapter;

import android.content.DialogInterface;
import android.view.View;

import app.actions.AppStore;
import app.actions.NullResponseHandler;
import app.model.Candle;
import app.transactions.OpenTransactionsHolder;
import app.transactions.OpenTransactionsRefreshListener;

import com.gallelix.nuggetgameandroid.transactions.TransactionsOpenFragment;

public class DeletePlacementClickListener implements DialogInterface.OnClickListener {

    public final OpenTransactionAdapter.TransactionViewHolder owner;
    public final View view;
    public final Candle placement;

    public DeletePlacementClickListener(OpenTransactionAdapter.TransactionViewHolder owner, View view, Candle placement) {
        this.owner = owner;
        this.view = view;
        this.placement = placement;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OpenTransactionAdapter adapter = this.owner.adapterRef.get();
        // A cleared reference means the adapter has been collected, so no delete request is sent.
        if (adapter != null) {
            OpenTransactionsHolder presenter = adapter.presenter;
            Candle placement = this.placement;
            this.owner.getAdapterPosition();
            TransactionsOpenFragment fragment = presenter.fragment;
            AppStore store = AppStore.INSTANCE;
            long placementId = placement.id;
            OpenTransactionsRefreshListener refreshListener = new OpenTransactionsRefreshListener(fragment);
            store.api.deletePlacement(placementId, new NullResponseHandler(store, refreshListener));
        }
    }
}
