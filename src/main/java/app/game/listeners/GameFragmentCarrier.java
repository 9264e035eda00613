/*
 * Keeps one final GameFragment reference, set at construction, with no methods that use it.
 */
package app.game.listeners;

import com.gallelix.nuggetgameandroid.main.GameFragment;

public final class GameFragmentCarrier {
    public final GameFragment gameFragment;

    public GameFragmentCarrier(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }
}
