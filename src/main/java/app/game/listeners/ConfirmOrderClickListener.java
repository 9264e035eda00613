/*
 * Opens the order confirmation dialog for the fragment's current side. The buy button is disabled
 * first so a second dialog cannot be opened, and BuySellCancelListener re-enables it when the
 * dialog is cancelled. The positive button, labelled Buy or Sell, hands over to
 * BuySellConfirmListener.
 */
package app.game.listeners;

import android.content.DialogInterface;
import android.view.View;

import app.model.OrderEntry;
import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.main.BuySellFragment;
import k.b.c.f;

public final class ConfirmOrderClickListener implements View.OnClickListener {
    public final BuySellFragment fragment;

    @Override
    public final void onClick(View v) {
        this.fragment.buyButton.setEnabled(false);
        f.a orderDialog = new f.a(this.fragment.getActivity());
        orderDialog.a.f = this.fragment.getString(R.string.confirm_order);
        orderDialog.a.k = true;
        f confirmDialog = orderDialog.a();
        confirmDialog.setOnCancelListener(new BuySellCancelListener(fragment));
        confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, fragment.getString(R.string.cancel), new BuySellDialogListener(this.fragment));
        String label;

        OrderEntry.Side side = this.fragment.type;
        if (side == OrderEntry.Side.BUY) {
            label = this.fragment.getString(R.string.buy);
        } else if (side == OrderEntry.Side.SELL) {
            label = this.fragment.getString(R.string.sell);
        } else {
            // A side other than BUY or SELL leaves the positive button with an empty label. It
            // still uses BuySellConfirmListener, which then sends nothing.
            label = "";
        }

        confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, label, new BuySellConfirmListener(this.fragment));
        confirmDialog.show();
    }

    public ConfirmOrderClickListener(BuySellFragment buySellFragment) {
        this.fragment = buySellFragment;
    }
}
