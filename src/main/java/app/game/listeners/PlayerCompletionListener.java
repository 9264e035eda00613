/*
 * One shared, stateless instance frees any MediaPlayer whose playback finishes by resetting and
 * then releasing it. A player given this listener cannot be started again afterwards.
 */
package app.game.listeners;

import android.media.MediaPlayer;

import com.gallelix.nuggetgameandroid.main.BuySellFragment;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public static final PlayerCompletionListener INSTANCE = new PlayerCompletionListener();

    public PlayerCompletionListener() {
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        int i = BuySellFragment.defaultType;
        if (mp != null) {
            mp.reset();
            mp.release();
        }
    }
}
