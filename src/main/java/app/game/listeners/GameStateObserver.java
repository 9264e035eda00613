package app.game.listeners;

import app.model.Market;
import app.model.Quote;

import com.gallelix.nuggetgameandroid.main.GameFragment;

import androidx.lifecycle.Observer;

/**
 * Puts the quote and the portfolio summary into the toolbar and keeps them, so a view created
 * later sets the toolbar up again from them.
 */
public final class GameStateObserver implements Observer {
    public final GameFragment gameFragment;

    public GameStateObserver(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public final void onChanged(Object t) {
        GameFragment gameFragment = this.gameFragment;
        k.h.i.b pair = (k.h.i.b) t;
        Quote quote = (Quote) pair.a_4;
        Market market = (Market) pair.b;
        // Either part is null when its call failed; the toolbar and the kept parts then stay as
        // they were.
        if (quote != null) {
            gameFragment.headerData = quote;
        }
        if (market != null) {
            gameFragment.footerData = market;
        }
        gameFragment.mainActivityInterface.showAccountOptions(quote, market,
                new GameFragmentClickListener(gameFragment), new GameOptionClickListener(gameFragment, market));
    }
}
