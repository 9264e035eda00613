/*
 * Any click on the view it is attached to asks the game fragment's fragmentTransactions to switch
 * to position 2; the clicked view is ignored.
 */
package app.game.listeners;

import android.view.View;

import com.gallelix.nuggetgameandroid.main.GameFragment;

public final class GameFragmentClickListener implements View.OnClickListener {
    public final GameFragment gameFragment;

    public GameFragmentClickListener(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public final void onClick(View view) {
        this.gameFragment.fragmentTransactions.onPositionChanged(2);
    }
}
