/*
 * Robolectric tests of MainActivity, with a local backend started before each test and stopped
 * after it. They cover tab switching and back navigation, the transactions badge, update offers,
 * drawer actions and the master skin. open() signs in and builds a fully set-up activity. tab()
 * clicks a bottom navigation item and idles the main looper. shown() takes the top fragment of the
 * current tab's stack and asserts that it is visible. clickDrawerItem() looks for a drawer row by
 * its shown title and fails if none matches. started() takes the next intent the application
 * started.
 */
package com.gallelix.nuggetgameandroid.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.TestApp;
import com.gallelix.nuggetgameandroid.alarm.AlarmFragment;
import com.gallelix.nuggetgameandroid.chart.ChartActivity;
import com.gallelix.nuggetgameandroid.global.NuggetMasterAcquiredActivity;
import com.gallelix.nuggetgameandroid.portfolio.PortfolioFragment;
import com.gallelix.nuggetgameandroid.start.LoginActivity;
import com.gallelix.nuggetgameandroid.transactions.TransactionsFragment;
import com.gallelix.nuggetgameandroid.widget.AppWidgetProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.actions.AppStore;
import app.actions.ThemeManager;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void startBackend() throws Exception {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    private static ActivityController<MainActivity> open(String username, String password) {
        TestApp.signIn(username, password);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static void tab(MainActivity activity, int position) {
        // Item views sit in the navigation view's first child. As the tests show, positions 0 to 3
        // are game, transactions, portfolio and alarm.
        ViewGroup row = (ViewGroup) activity.navigator.bottomNavigation.getChildAt(0);
        row.getChildAt(position).performClick();
        // Idling runs the fragment transaction before the caller inspects the stack.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivityFragment shown(MainActivity activity) {
        // Each tab keeps its own fragment stack, keyed by currentTab, and the top of that stack is
        // the fragment shown.
        MainActivityFragment top = activity.navigator.tabStacks.get(activity.navigator.currentTab).peek();
        assertTrue(top.isAdded() && !top.isHidden());
        return top;
    }

    private static void clickDrawerItem(MainActivity activity, int text) {
        RecyclerView list = activity.drawer.a.A;
        String title = activity.getString(text);
        // Only rows currently laid out as children are searched, so a row outside the screen is
        // not found; the drawer test uses a taller screen for this reason.
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            TextView name = item.findViewById(R.id.material_drawer_name);
            if (name != null && title.contentEquals(name.getText())) {
                item.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no drawer item " + title);
    }

    private static Intent started() {
        // Null when no further activity was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tabsKeepTheirFragmentsBackReturnsToTheGameTabThenFinishesAndRecreationKeepsTheTab() {
        ActivityController<MainActivity> controller = open("rival", "rival123");
        MainActivity activity = controller.get();
        assertTrue(shown(activity) instanceof GameFragment);
        tab(activity, 1);
        MainActivityFragment transactions = shown(activity);
        assertTrue(transactions instanceof TransactionsFragment);
        tab(activity, 2);
        assertTrue(shown(activity) instanceof PortfolioFragment);
        tab(activity, 1);
        // Going back to tab 1 shows the same fragment instance, so tabs keep their fragments.
        assertSame(transactions, shown(activity));

        // Back from another tab returns to the game tab and removes the transactions fragment.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("nav_game", activity.navigator.currentTab);
        assertTrue(shown(activity) instanceof GameFragment);
        assertFalse(transactions.isAdded());
        // Back on the game tab finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // A new activity for the recreation check; tab 3 is alarm.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        tab(controller.get(), 3);
        // recreate() destroys and rebuilds the activity, so the selected tab has to survive
        // through saved state.
        controller.recreate();
        activity = controller.get();
        assertEquals("nav_alarm", activity.navigator.currentTab);
        assertTrue(shown(activity) instanceof AlarmFragment);
        // Bottom bar item 3 is selected again after recreation.
        assertTrue(((ViewGroup) activity.navigator.bottomNavigation.getChildAt(0)).getChildAt(3).isSelected());
        tab(activity, 0);
        assertTrue(shown(activity) instanceof GameFragment);
        tab(activity, 3);
        assertEquals("nav_alarm", activity.navigator.currentTab);
    }

    @Test
    public void openPlacementsShowAsTheTransactionsBadgeAndNoUpdateIsOfferedWhenNoneIsRequired() {
        MainActivity activity = open("rival", "rival123").get();
        ViewGroup row = (ViewGroup) activity.navigator.bottomNavigation.getChildAt(0);
        // The badge is the second child of the transactions item.
        TextView badge = (TextView) ((ViewGroup) row.getChildAt(1)).getChildAt(1);
        // The wait also needs pendingTasks to be empty, so the check that no dialog is shown comes
        // after the activity's pending work is done.
        TestApp.idleUntil(() -> badge.getVisibility() == View.VISIBLE && activity.mainViewModel.pendingTasks.isEmpty());
        // rival has three open placements on the backend.
        assertEquals("3", badge.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anUpdateIsOfferedWhenTheServerRequiresOne() {
        // A required minimum of 1.7.0 makes the server ask for an update, and that version appears
        // in the dialog title.
        BackendServer.setMinimumVersion("1.7.0");
        MainActivity activity = open("rival", "rival123").get();
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.new_version_available_s, "1.7.0"),
                ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void drawerItemsOpenTheirScreenPinTheWidgetLogOutAndTheFooterOpensLegalPages() {
        MainActivity activity = open("rival", "rival123").get();
        TextView username = activity.drawer.a.p.findViewById(R.id.username);
        assertEquals("rival", username.getText().toString());

        clickDrawerItem(activity, R.string.drawer_chart);
        assertEquals(ChartActivity.class.getName(), started().getComponent().getClassName());

        // Pin support is switched on in the shadow; otherwise the widget request would not be
        // supported.
        shadowOf(AppWidgetManager.getInstance(activity)).setRequestPinAppWidgetSupported(true);
        clickDrawerItem(activity, R.string.drawer_widget);
        // One widget id for the provider shows that the pin request was granted.
        assertEquals(1, AppWidgetManager.getInstance(activity)
                .getAppWidgetIds(new ComponentName(activity, AppWidgetProvider.class)).length);

        ((ViewGroup) activity.drawer.a.u).findViewById(R.id.imprint).performClick();
        // The imprint link opens as an ACTION_VIEW intent carrying the URL from resources.
        Intent link = started();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(activity.getString(R.string.legal_imprint_url), link.getDataString());

        clickDrawerItem(activity, R.string.logout);
        // Logging out from the drawer opens login and clears the stored user.
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertNull(AppStore.INSTANCE.getUser());
    }

    @Test
    public void aMasterSubscriptionTurnsTheMasterSkinOnAndLosingItTurnsItOff() {
        MainActivity blue = open("player", "nugget123").get();
        // The toolbar shadow colour under the default theme, compared later with the dark theme's.
        int blueToolbar = ThemeManager.INSTANCE.shadowColor;
        // For player, once the skin flag is known, the acquired screen has been started with
        // restart_app.
        TestApp.idleUntil(() -> AppStore.INSTANCE.isMasterSkinEnabled() != null);
        Intent acquired = started();
        assertEquals(NuggetMasterAcquiredActivity.class.getName(), acquired.getComponent().getClassName());
        assertTrue(acquired.getBooleanExtra("restart_app", false));
        assertTrue(AppStore.INSTANCE.isMasterSkinEnabled());

        // A new activity built after the flag is set picks up the dark theme, and its status bar
        // uses the theme's primary dark colour.
        MainActivity dark = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(ThemeManager.Theme.DARK, ThemeManager.INSTANCE.theme);
        assertNotEquals(blueToolbar, ThemeManager.INSTANCE.shadowColor);
        assertEquals(ThemeManager.INSTANCE.primaryDarkColor, dark.getWindow().getStatusBarColor());

        TestApp.signIn("rival", "rival123");
        // rival gets the flag forced to true; building a new activity must reset it to null.
        AppStore.INSTANCE.setMasterSkinEnabled(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        TestApp.idleUntil(() -> AppStore.INSTANCE.isMasterSkinEnabled() == null);
    }
}
