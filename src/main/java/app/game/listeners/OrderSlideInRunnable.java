/*
 * Starts ViewUtils.slideIn on the fragment's heads-up root with a start offset of -headsUpHeight,
 * then adds that root to the header of the fragment's binding.
 */
package app.game.listeners;

import app.news.ui.NewsHeadsUpContainer;
import common.util.ViewUtils;

import com.gallelix.nuggetgameandroid.main.GameFragment;

public final class OrderSlideInRunnable implements Runnable {
    public final GameFragment gameFragment;

    public OrderSlideInRunnable(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public final void run() {
        GameFragment gameFragment = this.gameFragment;
        NewsHeadsUpContainer headsUp = gameFragment.overlayHelper;
        ViewUtils.slideIn(headsUp.root, 0.0F, 0.0F, -headsUp.headsUpHeight, 0.0F, 400);
        // addView throws IllegalStateException if root already has a parent, so each run needs a
        // detached root.
        gameFragment.binding.header.addView(gameFragment.overlayHelper.root);
    }
}
