/*
 * Wraps a GameFragment as a Selectable, storing the fragment passed to its constructor as its only
 * state.
 */
package app.game.listeners;

import app.ui.common.listener.Selectable;

import com.gallelix.nuggetgameandroid.main.GameFragment;

public class GameFragmentContainer implements Selectable {
    public final GameFragment gameFragment;

    public GameFragmentContainer(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }
}
