/*
 * Dismisses the current heads-up news page together with every page before it. It marks their
 * records as seen in the cached SeenNews, stores that object through Realm, and slides the
 * heads-up away when no pages are left.
 */
package app.news.ui;

import android.view.View;

import app.actions.AppStore;
import app.actions.UpsertEntityTransaction;
import app.game.listeners.GameFragmentCarrier;
import app.model.Record;

import com.gallelix.nuggetgameandroid.main.GameFragment;

import io.realm.Realm;

import java.util.ArrayList;

public final class NewsDismissListener implements View.OnClickListener {
    public final NewsHeadsUpContainer container;
    public final GameFragmentCarrier host;

    @Override
    public final void onClick(View view) {
        NewsHeadsUpContainer container = this.container;
        GameFragmentCarrier host = this.host;
        int currentItem = container.viewPager.getCurrentItem();
        ArrayList<Record> deleted = new ArrayList<>();
        // Removes from the current index down to 0, so each removal sits above the indices still
        // to visit; with five items and page 2 shown, indices 2, 1 and 0 go and two remain.
        while (currentItem >= 0) {
            deleted.add(container.adapter.items.get(currentItem));
            container.adapter.items.remove(currentItem);
            currentItem--;
        }
        int published = container.adapter.getCount();
        // With one page or fewer there is nothing to page through, so the indicator is hidden.
        if (published <= 1) {
            container.pageIndicator.setVisibility(View.INVISIBLE);
        }
        // Runs after the removals; the adapter's getItemPosition makes every page rebuild from the
        // shortened list.
        container.adapter.notifyDataSetChanged();

        if (published > 0) {
            // The first remaining record now sits at index 0.
            container.viewPager.setCurrentItem(0);
        }
        SeenNews seen = AppStore.INSTANCE.getSeenNews();
        // No cached SeenNews exists yet, so an empty one is started.
        if (seen == null) {
            seen = new SeenNews();
        }
        for (Record record : deleted) {
            seen.addSeen(record.id);
        }
        AppStore.INSTANCE.cache.put("seen_news_key", seen);

        // Try-with-resources closes the Realm instance once the synchronous transaction returns.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new UpsertEntityTransaction(seen));
        }
        View root = container.root;
        GameFragment gameFragment = host.gameFragment;

        // When no pages remain, the heads-up root slides out and is then removed from the holder.
        if (published == 0) {
            NewsHeadsUpContainer container2 = gameFragment.overlayHelper;
            common.util.ViewUtils.slideIn(
                    container2.root,
                    0.0F,
                    0.0F,
                    0.0F,
                    -container2.headsUpHeight,
                    400
            );
            // The removal waits 400 ms, the same duration as the slide, so the view leaves the
            // header only after it has moved out.
            root.postDelayed(() -> gameFragment.binding.header.removeView(root), 400);
        }
    }

    public NewsDismissListener(NewsHeadsUpContainer container, GameFragmentCarrier host) {
        this.container = container;
        this.host = host;
    }
}
