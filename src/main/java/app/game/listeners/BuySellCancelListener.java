/*
 * Re-enables the fragment's buy button when the order confirmation dialog is cancelled, undoing
 * the disable done by ConfirmOrderClickListener as the dialog opens.
 */
package app.game.listeners;

import android.content.DialogInterface;

import com.gallelix.nuggetgameandroid.main.BuySellFragment;

public final class BuySellCancelListener implements DialogInterface.OnCancelListener {
    public final BuySellFragment fragment;

    public BuySellCancelListener(BuySellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface it) {
        this.fragment.buyButton.setEnabled(true);
    }
}
