/*
 * Enables the fragment's buy button again when the user presses any dialog button; the dialog and
 * the pressed button index are ignored.
 */
package app.game.listeners;

import android.content.DialogInterface;

import com.gallelix.nuggetgameandroid.main.BuySellFragment;

public final class BuySellDialogListener implements DialogInterface.OnClickListener {
    public final BuySellFragment fragment;

    public BuySellDialogListener(BuySellFragment buySellFragment) {
        this.fragment = buySellFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        this.fragment.buyButton.setEnabled(true);
    }
}
