/*
 * Opens NewsDetailActivity for the page currently shown in the heads-up strip. It passes that
 * Record and the strip's full list, and uses the strip's root as the shared element in the
 * transition.
 */
package app.news.ui;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.game.listeners.GameFragmentBox;
import app.model.Record;

import com.gallelix.nuggetgameandroid.main.GameFragment;
import com.gallelix.nuggetgameandroid.news.NewsDetailActivity;

import java.util.ArrayList;

public final class NewsOpenListener implements View.OnClickListener {
    public final NewsHeadsUpContainer container;
    public final GameFragmentBox host;

    @Override
    public final void onClick(View view) {
        NewsHeadsUpContainer container = this.container;
        GameFragmentBox host = this.host;
        int currentItem = container.viewPager.getCurrentItem();
        // Needs at least one item; with none, get at index 0 throws IndexOutOfBoundsException.
        Record record = container.adapter.items.get(currentItem);
        View root = container.root;
        GameFragment gameFragment = host.gameFragment;

        // The game fragment must be attached, since getActivity returns null otherwise.
        Intent intent = new Intent(gameFragment.getActivity(), NewsDetailActivity.class);
        intent.putExtra("argument_news_start", record);
        // The list is read through gameFragment.overlayHelper, and the cast requires it to be an
        // ArrayList.
        intent.putParcelableArrayListExtra(
                "argument_news_articles",
                (ArrayList<Record>) gameFragment.overlayHelper.adapter.items
        );
        Bundle options = ActivityOptions
                .makeSceneTransitionAnimation(
                        gameFragment.getActivity(),
                        root,
                        "target"
                )
                .toBundle();
        gameFragment.startActivity(intent, options);
    }

    public NewsOpenListener(NewsHeadsUpContainer container, GameFragmentBox host) {
        this.container = container;
        this.host = host;
    }
}
