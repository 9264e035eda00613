/*
 * When the quantity picker gains focus, shows the keyboard for its edit text and posts a QUANTITY
 * entry with the picker's current value and a horizontal position. Losing focus only hides the
 * keyboard.
 */
package app.game.listeners;

import android.view.View;
import android.view.ViewGroup;

import app.model.OrderEntry;
import app.reminder.callbacks.AccountViewModel;
import com.gallelix.nuggetgameandroid.main.BuySellFragment;
import common.util.ViewUtils;

public final class QuantityFocusListener implements View.OnFocusChangeListener {
    public final BuySellFragment fragment;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            ViewUtils.showSoftInput2(this.fragment.getContext(), this.fragment.quantityPicker.getEdittext());
            // Despite its name, this is an x position: the picker's centre minus twice its left
            // margin. For example, left 100, width 200 and margin 16 give 100 + 100 - 32 = 168.
            int width = (this.fragment.quantityPicker.getLeft() + (this.fragment.quantityPicker.getWidth() / 2)) - (((ViewGroup.MarginLayoutParams) this.fragment.quantityPicker.getLayoutParams()).leftMargin * 2);
            AccountViewModel viewModel = this.fragment.viewModel;
            OrderEntry params = new OrderEntry(this.fragment.type, OrderEntry.EditField.QUANTITY, this.fragment.quantityPicker.getValue(), width);
            viewModel.orderEntry.setValue(params);
            return;
        }
        // Losing focus posts no entry to orderEntry.
        ViewUtils.hideSoftInputForView(this.fragment.getActivity(), view);
    }

    public QuantityFocusListener(BuySellFragment buySellFragment) {
        this.fragment = buySellFragment;
    }
}
