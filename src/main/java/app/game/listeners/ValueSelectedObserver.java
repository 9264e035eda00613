/*
 * Applies a value chosen elsewhere to the matching picker of a BuySellFragment, then moves focus
 * through handleInputFocus.
 */
package app.game.listeners;

import androidx.lifecycle.Observer;

import app.model.OrderEntry;

import com.gallelix.nuggetgameandroid.main.BuySellFragment;

public final class ValueSelectedObserver implements Observer {
    public final BuySellFragment fragment;

    public ValueSelectedObserver(BuySellFragment buySellFragment) {
        this.fragment = buySellFragment;
    }

    @Override
    public final void onChanged(Object object) {
        BuySellFragment fragment = this.fragment;
        OrderEntry entry = (OrderEntry) object;
        // Only VALUE_SELECTED entries for this fragment's side pass, so the buy and sell pages
        // each react only to their own selections.
        if (entry.action == OrderEntry.InputAction.VALUE_SELECTED && entry.side == fragment.type) {
            // Ordinal 0 sets quantityPicker and ordinal 1 sets pricePicker, each passed first to
            // handleInputFocus; any other ordinal does nothing.
            int ordinal = entry.editField.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    fragment.pricePicker.setValue(entry.amount);
                    fragment.handleInputFocus(fragment.pricePicker, fragment.quantityPicker);
                }
            } else {
                fragment.quantityPicker.setValue(entry.amount);
                fragment.handleInputFocus(fragment.quantityPicker, fragment.pricePicker);
            }
        }
    }
}
