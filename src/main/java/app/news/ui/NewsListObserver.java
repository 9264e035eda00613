/*
 * Reacts to each new list of news records for NewsActivity. It hides the loading animation, swaps
 * the list into the adapter, and then shows either the list or the empty label.
 */
package app.news.ui;

import android.view.View;

import app.adapter.NewsAdapter;
import app.model.Record;

import com.gallelix.nuggetgameandroid.news.NewsActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;

public final class NewsListObserver implements Observer {
    public final NewsActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // The cast to ArrayList below throws ClassCastException if any other List type arrives.
        List<Record> newsArticles = (List<Record>) obj;
        this.activity.binding.animation.animation.setVisibility(View.GONE);
        NewsAdapter newsAdapter = this.activity.newsAdapter;
        newsAdapter.items = (ArrayList<Record>) newsArticles;
        newsAdapter.notifyDataSetChanged();
        // With records, the empty label is hidden and the list fades in; with an empty list, the
        // list is hidden and the label fades in.
        if (newsArticles.size() > 0) {
            this.activity.binding.emptyLabel.setVisibility(View.GONE);
            common.util.ViewUtils.fadeIn(this.activity.binding.list);
            return;
        }
        this.activity.binding.list.setVisibility(View.GONE);
        common.util.ViewUtils.fadeIn(this.activity.binding.emptyLabel);
    }

    public NewsListObserver(NewsActivity activity) {
        this.activity = activity;
    }
}
