/*
 * Holds a single GameFragment reference and nothing else; it has no behaviour of its own.
 */
package app.game.listeners;

import com.gallelix.nuggetgameandroid.main.GameFragment;

public final class GameFragmentBox {
    public final GameFragment gameFragment;

    public GameFragmentBox(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }
}
