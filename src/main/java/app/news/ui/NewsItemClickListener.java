/*
 * Starts NewsDetailActivity from a tapped row of the news list in NewsActivity, with a scene
 * transition that animates from the tapped view.
 */
package app.news.ui;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.model.Record;
import app.ui.common.listener.ItemLongClickListener;

import com.gallelix.nuggetgameandroid.news.NewsActivity;
import com.gallelix.nuggetgameandroid.news.NewsDetailActivity;

/**
 * Opens the detail screen on a tap, starting at the pressed record and passing the whole list
 * for paging.
 */
public final class NewsItemClickListener implements ItemLongClickListener {
    /**
     * The activity that supplies both the launch context and the adapter list.
     */
    public final NewsActivity nuggetGameAndroid;

    @Override
    public final void onItemLongClick(View view, Object item, int index) {
        NewsActivity newsActivity = this.nuggetGameAndroid;
        // The item must be a Record; otherwise the cast throws ClassCastException.
        Record record = (Record) item;
        Intent intent = new Intent(newsActivity, NewsDetailActivity.class);
        // The detail screen receives the pressed record under argument_news_start and the adapter
        // list under argument_news_articles.
        intent.putExtra("argument_news_start", record);
        intent.putParcelableArrayListExtra(
                "argument_news_articles",
                newsActivity.newsAdapter.items
        );
        // The transition name "target" must match the shared view on the detail screen for the two
        // to animate as one.
        Bundle options = ActivityOptions
                .makeSceneTransitionAnimation(
                        newsActivity,
                        view,
                        "target"
                )
                .toBundle();
        newsActivity.startActivity(intent, options);
    }

    public NewsItemClickListener(NewsActivity nuggetGameAndroid) {
        this.nuggetGameAndroid = nuggetGameAndroid;
    }
}
