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
        // Reposts itself every 30 seconds until removed from the view's queue.
        this.gameFragment.handler.postDelayed(this, 30000L);
    }
}
