/*
 * Asks the game view model to reload account data, then reposts the same instance on the
 * fragment's handler so the load repeats.
 */
package app.game.listeners;

import com.gallelix.nuggetgameandroid.main.GameFragment;

public class PeriodicRefreshRunnable implements Runnable {
    public final GameFragment gameFragment;

    public PeriodicRefreshRunnable(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public void run() {
        this.gameFragment.gameViewModel.loadAccountData();
        // Reposts itself every 30 seconds until GameFragment.onPause clears the handler.
        this.gameFragment.handler.postDelayed(this, 30000L);
    }
}
