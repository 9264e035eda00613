/*
 * Copies each posted Quote's price into the price picker as its starting value; a null quote
 * throws NullPointerException on quote.price.
 */
package app.game.listeners;

import androidx.lifecycle.Observer;

import app.model.Quote;

import com.gallelix.nuggetgameandroid.main.BuySellFragment;

public final class StartingValueObserver implements Observer {
    public final BuySellFragment fragment;

    public StartingValueObserver(BuySellFragment buySellFragment) {
        this.fragment = buySellFragment;
    }

    @Override
    public final void onChanged(Object object) {
        BuySellFragment fragment = this.fragment;
        Quote quote = (Quote) object;
        fragment.pricePicker.setStartingValue(quote.price);
    }
}
