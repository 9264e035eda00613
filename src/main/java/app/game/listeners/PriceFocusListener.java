/*
 * Shows or hides the soft keyboard as the price picker gains or loses focus. On gaining focus it
 * also posts a PRICE OrderEntry carrying the picker's value and a horizontal position derived from
 * the picker's layout.
 */
package app.game.listeners;

import android.view.View;
import android.view.ViewGroup;

import app.model.OrderEntry;
import common.util.ViewUtils;
import app.reminder.callbacks.AccountViewModel;

import com.gallelix.nuggetgameandroid.main.BuySellFragment;

public final class PriceFocusListener implements View.OnFocusChangeListener {
    public final BuySellFragment fragment;

    public PriceFocusListener(BuySellFragment buySellFragment) {
        this.fragment = buySellFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean bl) {
        BuySellFragment fragment = this.fragment;
        if (bl) {
            ViewUtils.showSoftInput2(fragment.getActivity(), fragment.pricePicker.getEdittext());
            int left = fragment.pricePicker.getLeft();
            // The position is the integer centre minus twice the right margin; for example, left
            // 100, width 301 and rightMargin 16 give 100 + 150 - 32 = 218.
            int position = fragment.pricePicker.getWidth() / 2 + left
                    - ((ViewGroup.MarginLayoutParams) fragment.pricePicker.getLayoutParams()).rightMargin * 2;
            AccountViewModel viewModel = fragment.viewModel;
            OrderEntry entry = new OrderEntry(fragment.type, OrderEntry.EditField.PRICE,
                    fragment.pricePicker.getValue(), position);
            viewModel.orderEntry.setValue(entry);
        } else {
            ViewUtils.hideSoftInputForView(fragment.getActivity(), view);
        }
    }
}
