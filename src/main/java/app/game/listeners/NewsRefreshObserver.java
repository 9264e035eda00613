package app.game.listeners;

import android.view.View;

import api.ApiResult;
import api.ResultCallback;
import app.actions.AppStore;
import app.actions.NewsResultForwarder;
import app.model.Record;
import app.news.ui.NewsHeadsUpContainer;
import app.news.ui.SeenNews;

import com.gallelix.nuggetgameandroid.main.GameFragment;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;

/**
 * Once the game data has loaded (true), asks for the active news. The articles not dismissed yet
 * (SeenNews) fill the heads-up overlay, which then slides in unless it is already showing.
 */
public final class NewsRefreshObserver implements Observer<Boolean>, ResultCallback {
    public final GameFragment gameFragment;

    public NewsRefreshObserver(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public final void onChanged(Boolean loaded) {
        if (loaded) {
            AppStore store = AppStore.INSTANCE;
            // Kept with the game calls, so onPause and the next load cancel it too.
            gameFragment.gameViewModel.pendingTasks.add(store.api.getNewsActive(new NewsResultForwarder(store, this)).b);
        }
    }

    @Override
    public final void onResult(ApiResult result) {
        gameFragment.gameViewModel.pendingTasks.remove(result.task);
        NewsHeadsUpContainer headsUp = gameFragment.overlayHelper;
        if (result.status != ApiResult.Status.SUCCESS || headsUp == null || headsUp.root.getParent() != null) {
            return;
        }
        SeenNews seen = AppStore.INSTANCE.getSeenNews();
        ArrayList<Record> unseen = new ArrayList<>();
        for (Record record : (List<Record>) result.value) {
            if (seen == null || !seen.getSeenIds().contains(record.id)) {
                unseen.add(record);
            }
        }
        if (unseen.isEmpty()) {
            return;
        }
        headsUp.adapter.items = unseen;
        headsUp.adapter.notifyDataSetChanged();
        headsUp.viewPager.setCurrentItem(0);
        headsUp.pageIndicator.setVisibility(unseen.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        gameFragment.handler.post(new OrderSlideInRunnable(gameFragment));
    }
}
