/*
 * Supplies one NewsArticleFragment page per Record in news, building it on the first request for a
 * position and otherwise reusing the fragment already held in g_2 at that position. Each page
 * returned from i is also recorded in pageFragments, and c reports the page count as the size of
 * news.
 */
package app.news.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import k.m.b.Fragment;

import app.model.Record;
import app.ui.common.listener.AccountProvider;

import com.gallelix.nuggetgameandroid.news.NewsArticleFragment;

import java.util.ArrayList;
import java.util.HashMap;

import k.m.b.q_2;
import k.m.b.y;

public class NewsArticlePagerAdapter extends y {

    /**
     * Backing list of articles; its size is the page count, and each position indexes one Record.
     */
    public ArrayList<Record> news;
    /**
     * Pages last returned by i, keyed by position; a later request for the same position replaces
     * the entry.
     */
    public HashMap<Integer, AccountProvider> pageFragments;

    public NewsArticlePagerAdapter(q_2 fm, ArrayList<Record> news) {
        super(fm);
        this.news = news;
        this.pageFragments = new HashMap<>();
    }

    @Override
    public Object i(ViewGroup container, int position) {
        Fragment fragment = null;
        // The size check keeps g_2.get from reading past its end for a position that was never
        // filled.
        if (g_2.size() > position) {
            fragment = g_2.get(position);
        }
        if (fragment == null) {
            if (e == null) {
                e = new k.m.b.a(c_4);
            }
            // news.get throws IndexOutOfBoundsException when position is not below c().
            Record newsArticle = news.get(position);

            fragment = new NewsArticleFragment();
            Bundle args = new Bundle();
            args.putParcelable("argument_news_article", newsArticle);
            fragment.setArguments(args);

            if (f.size() > position) {
                Fragment.c_2 fss = f.get(position);
                if (fss != null) {
                    if (fragment.r_3 != null) {
                        throw new IllegalStateException("Fragment already added");
                    }
                    fragment.b_3 = fss.a != null ? fss.a : null;
                }
            }

            // Pads with nulls so the set at position works when earlier slots are unfilled; for
            // example, size 1 and position 3 add three nulls.
            while (g_2.size() <= position) {
                g_2.add(null);
            }
            fragment.setMenuVisibility(false);
            // When d is 0 the page is also marked not visible to the user; when d is 1 its
            // lifecycle is instead capped at STARTED.
            if (d == 0) {
                fragment.setUserVisibleHint(false);
            }
            g_2.set(position, fragment);
            e.f(container.getId(), fragment, null, 1);
            if (d == 1) {
                e.h(fragment, Lifecycle.State.STARTED);
            }
        }
        // The cast requires every fragment held in g_2 to implement AccountProvider; otherwise it
        // throws ClassCastException.
        AccountProvider result = (AccountProvider) fragment;
        pageFragments.put(position, result);
        return result;
    }

    @Override
    public int c() {
        return news.size();
    }
}
