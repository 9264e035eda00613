package app.game.listeners;

import android.view.View;

import app.model.Market;
import app.ranking.view.RankInformationView;

import com.gallelix.nuggetgameandroid.main.GameFragment;

/** The rank in the toolbar: shows the rank information panel on the game screen. */
public final class GameOptionClickListener implements View.OnClickListener {
    public final GameFragment gameFragment;
    public final Market market;

    public GameOptionClickListener(GameFragment gameFragment, Market market) {
        this.gameFragment = gameFragment;
        this.market = market;
    }

    @Override
    public final void onClick(View view) {
        RankInformationView rankInformation = this.gameFragment.tickerHelper;
        // The panel takes one show per dismiss, so a tap while it is shown does nothing.
        if (rankInformation != null && rankInformation.rootView == null) {
            rankInformation.show(this.market.amountText);
        }
    }
}
