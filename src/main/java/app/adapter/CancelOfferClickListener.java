/*
 * Asks for confirmation before cancelling an offer. A tap builds an AlertDialog titled with the
 * cancel question; its negative button gets an EmptyDialogClickListener, and its positive button
 * gets a DeletePlacementClickListener carrying the holder, the tapped view and the transaction.
 */
package app.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.gallelix.nuggetgameandroid.R;

import app.model.Candle;

public final class CancelOfferClickListener implements View.OnClickListener {
   public final OpenTransactionAdapter.TransactionViewHolder holder;
   public final View view;

   public CancelOfferClickListener(OpenTransactionAdapter.TransactionViewHolder holder, View view) {
      this.holder = holder;
      this.view = view;
   }

   @Override
   public final void onClick(View clickedView) {
      // The Candle passed on is the one bound to the holder when the tap happens, not when the
      // listener was built.
      Candle candle = this.holder.transaction;
      AlertDialog.Builder builder = new AlertDialog.Builder(this.view.getContext());
      builder.setTitle(this.view.getContext().getString(R.string.cancel_offer_confirmation));
      AlertDialog dialog = builder.create();
      // -2 and -1 are DialogInterface's negative and positive button slots.
      dialog.setButton(-2, this.view.getContext().getString(R.string.cancel_offer_no), new EmptyDialogClickListener(this.holder));
      dialog.setButton(-1, this.view.getContext().getString(R.string.cancel_offer), new DeletePlacementClickListener(this.holder, clickedView, candle));
      dialog.show();
   }
}
