/*
 * Drives the game screen's news heads-up overlay against a locally started backend with a
 * signed-in player, and checks that a dismissed article stays dismissed after a reload. setUp
 * starts the server and signs in, and tearDown stops it, so each test talks to a fresh server.
 * shownHeadsUp builds MainActivity and idles until the overlay is attached, while ids reads the
 * adapter's record ids in order. The test opens an article, simulates the return, dismisses items
 * across a cache-cleared reload, and checks the stored seen ids.
 */
package com.gallelix.nuggetgameandroid.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.TestApp;
import com.gallelix.nuggetgameandroid.news.NewsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import app.actions.AppStore;
import app.model.Record;
import app.news.ui.NewsHeadsUpContainer;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NewsHeadsUpTest {

    @Before
    public void setUp() throws Exception {
        // Started before signIn so that the sign-in and every screen built in the test have a
        // server to reach.
        BackendServer.start();
        TestApp.signIn("player", "nugget123");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Opens the game screen and waits until its loading ends and the heads-up slides in. */
    private static GameFragment shownHeadsUp(MainActivity[] main) {
        // The array lets the caller keep the activity, which it needs to read started intents and
        // call onActivityReenter.
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameFragment[] game = {null};
        // Polls until the fragment is registered under its tag, has an overlay helper, and that
        // overlay's root has a parent; assigning game[0] inside the condition captures the
        // fragment for the return.
        TestApp.idleUntil(() -> (game[0] = (GameFragment) main[0].getSupportFragmentManager().findFragmentByTag("GameFragment")) != null
                && game[0].overlayHelper != null && game[0].overlayHelper.root.getParent() != null);
        return game[0];
    }

    private static String ids(NewsHeadsUpContainer headsUp) {
        // Renders ids as a bracketed list such as [1, 2], so assertions compare one string that
        // keeps adapter order.
        return Arrays.toString(headsUp.adapter.items.stream().mapToLong(r -> r.id).toArray());
    }

    @Test
    public void aDismissedHeadsUpItemDoesNotShowAgainAfterTheGameScreenReloads() {
        MainActivity[] main = {null};
        NewsHeadsUpContainer headsUp = shownHeadsUp(main).overlayHelper;
        assertEquals("[1, 2]", ids(headsUp));
        assertEquals(View.VISIBLE, headsUp.pageIndicator.getVisibility());

        // "learn more" opens the article shown; the return selects the page last read
        headsUp.viewPager.setCurrentItem(1);
        headsUp.root.findViewById(R.id.learn_more).performClick();
        Intent detail = shadowOf(main[0]).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Page 1 holds record id 2, so the button follows the current page rather than the first.
        assertEquals(2, ((Record) detail.getParcelableExtra("argument_news_start")).id);
        // Simulates the detail screen reporting position 0 as the page last read.
        main[0].onActivityReenter(0, new Intent().putExtra("argument_position", 0));
        assertEquals(0, headsUp.viewPager.getCurrentItem());

        headsUp.root.findViewById(R.id.dismiss).performClick();
        assertEquals("[2]", ids(headsUp));
        assertEquals(View.INVISIBLE, headsUp.pageIndicator.getVisibility());

        // Clearing the store's cache forces the reload to fetch news again, so the result below
        // shows the dismissal was kept outside that cache.
        AppStore.INSTANCE.cache.clear();
        GameFragment game = shownHeadsUp(main);
        assertEquals("[2]", ids(game.overlayHelper));
        game.overlayHelper.root.findViewById(R.id.dismiss).performClick();
        // Dismissing the last item starts an exit animation instead of detaching the overlay at
        // once.
        assertNotNull(game.overlayHelper.root.getAnimation());
        // Advancing the main looper 400 ms lets the animation end, after which the overlay is
        // detached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(game.overlayHelper.root.getParent());
        assertEquals("[1, 2]", AppStore.INSTANCE.getSeenNews().getSeenIds().toString());
    }
}
