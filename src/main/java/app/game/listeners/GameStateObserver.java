package app.game.listeners;

import app.model.Market;
import app.model.Quote;

import com.gallelix.nuggetgameandroid.main.GameFragment;

import androidx.core.util.Pair;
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
        Pair pair = (Pair) t;
        Quote quote = (Quote) pair.first;
        Market market = (Market) pair.second;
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
