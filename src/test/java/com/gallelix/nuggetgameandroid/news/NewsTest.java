/*
 * Covers the news list and the article detail pager against a locally started backend, signed in
 * as player. The first test loads NewsActivity and lays out its list at a fixed size to get real
 * rows. It then taps the second row and follows the intent extras to the detail screen and back,
 * and finally pushes an empty list into the view model. The second test fetches the active news
 * through the API, builds the detail intent by hand, and checks each page's WebView URL,
 * Authorization header, download handling, and the position returned on finish. base, the server
 * root from setUp, prefixes every expected backend URL.
 */
package com.gallelix.nuggetgameandroid.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.actions.AppStore;
import app.model.Record;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    private String base;

    @Before
    public void setUp() throws Exception {
        base = BackendServer.start();
        TestApp.signIn("player", "nugget123");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void theListShowsTheActiveNewsNewestFirstAndATapOpensThatArticle() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // The list becomes visible only after loading, and at that point the loading animation and
        // empty label are hidden.
        TestApp.idleUntil(() -> news.binding.list.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, news.binding.animation.animation.getVisibility());
        assertEquals(View.GONE, news.binding.emptyLabel.getVisibility());
        RecyclerView list = news.binding.list;
        // An explicit measure and layout at 1080 by 1920 makes the RecyclerView attach child rows
        // that getChildAt can return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Newest first: index 0 is the yearly-high article and index 1 is the commission one, with
        // id 2.
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(1);
        assertEquals("Nugget price at a yearly high", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText());
        assertEquals("New commission period", ((TextView) row.findViewById(R.id.title)).getText());
        assertEquals("Qualify with 100 in buys.", ((TextView) row.findViewById(R.id.shortText)).getText().toString());
        // The date's exact text depends on locale and clock, so only its presence is checked.
        assertNotNull(((TextView) row.findViewById(R.id.date)).getText());

        row.findViewById(R.id.container).performClick();
        Intent detail = shadowOf(news).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, ((Record) detail.getParcelableExtra("argument_news_start")).id);
        // The whole list travels with the start record, so the detail pager can page through every
        // article.
        assertEquals(2, detail.getParcelableArrayListExtra("argument_news_articles").size());
        // back from the article: the list scrolls to it and hands its row to the return transition
        news.onActivityReenter(0, new Intent().putExtra("argument_position", 1));
        // Firing pre-draw lets the re-enter handling finish, which stores the row at position 1 in
        // transitionView.
        list.getViewTreeObserver().dispatchOnPreDraw();
        assertSame(row, news.transitionView);

        // no news: the empty text instead of the list
        news.newsViewModel.transactionsLiveData.setValue(new ArrayList<>());
        assertEquals(View.GONE, news.binding.list.getVisibility());
        assertEquals(View.VISIBLE, news.binding.emptyLabel.getVisibility());
    }

    @Test
    public void anArticlePageLoadsItsUrlWithTheBearerHeaderAndHandsDownloadsOn() {
        // await turns the callback API into a blocking call, and the cast expects the record list
        // as the result.
        List<Record> articles = (List<Record>) TestApp.await(cb -> AppStore.INSTANCE.api.getNewsActive(cb));
        // Giving record 1 a full URL in status makes its page load that address, while record 2
        // keeps the backend page under base.
        articles.get(0).status = "https://news.example.org/pages/news/1";
        Intent intent = new Intent().putExtra("argument_news_start", articles.get(1))
                .putParcelableArrayListExtra("argument_news_articles", new ArrayList<>(articles));
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        // The pager opens on the start record's index in the list, which is 1.
        assertEquals(1, detail.viewPager.getCurrentItem());
        WebView page = ((NewsArticleFragment) detail.pagerAdapter.pageFragments.get(1)).binding.webView;
        assertEquals(base + "pages/news/2", shadowOf(page).getLastLoadedUrl());
        assertEquals("Bearer " + AppStore.INSTANCE.getUser().getToken(),
                shadowOf(page).getLastAdditionalHttpHeaders().get("Authorization"));

        // Simulates the WebView starting a PDF download, which the activity passes on as a view
        // intent for the same URL.
        shadowOf(page).getDownloadListener().onDownloadStart(base + "download/file.pdf", "", "", "application/pdf", 1);
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(base + "download/file.pdf", view.getDataString());

        detail.viewPager.setCurrentItem(0);
        WebView first = ((NewsArticleFragment) detail.pagerAdapter.pageFragments.get(0)).binding.webView;
        // a page on another site loads without the user's bearer
        assertEquals("https://news.example.org/pages/news/1", shadowOf(first).getLastLoadedUrl());
        assertFalse(shadowOf(first).getLastAdditionalHttpHeaders().containsKey("Authorization"));
        detail.finishAfterTransition();
        // Finishing reports the current page, 0, as the result, so the list can scroll back to it.
        assertEquals(0, shadowOf(detail).getResultIntent().getIntExtra("argument_position", -1));
    }
}
