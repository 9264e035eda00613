/*
 * Exercises the settings screen for two accounts against a locally started backend: which rows
 * appear, what the skin switch and the portfolio checkbox store, and the update check from dialog
 * through download to install. open signs in, builds SettingsActivity and idles until the adapter
 * has rows. titles renders each row as its type and title, so a whole list compares as one value.
 * tap scrolls a row into view, idles so RecyclerView binds it, then clicks the row's view.
 */
package com.gallelix.nuggetgameandroid.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.TestApp;
import com.gallelix.nuggetgameandroid.utils.DownloadUpdateFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.actions.AppStore;
import app.actions.ThemeManager;
import app.adapter.model.ListItem;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
        // ThemeManager.INSTANCE outlives each test, so without this reset the DARK theme set by
        // the skin test would carry into later tests.
        ThemeManager.INSTANCE.applyThemeColors(ThemeManager.Theme.BLUE);
    }

    private static SettingsActivity open(String user, String password) {
        TestApp.signIn(user, password);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Rows arrive asynchronously, and an empty list means the screen has not loaded yet.
        TestApp.idleUntil(() -> !activity.adapter.items.isEmpty());
        return activity;
    }

    private static List<String> titles(SettingsActivity activity) {
        List<String> titles = new ArrayList<>();
        for (ListItem item : activity.adapter.items) {
            // For example "TEXT player" for the account row.
            titles.add(item.type + " " + item.title);
        }
        return titles;
    }

    private static void tap(SettingsActivity activity, String title) {
        List<ListItem> items = activity.adapter.items;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).title.equals(title)) {
                // Scrolling first gives position i a view holder, because
                // findViewHolderForAdapterPosition returns null for rows that are not laid out.
                activity.binding.list.scrollToPosition(i);
                // Idling the main looper runs the scroll and layout before the holder lookup.
                shadowOf(Looper.getMainLooper()).idle();
                activity.binding.list.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        // Only the first row whose title matches is tapped, and no match fails the test.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void subscriberGetsTheSkinSwitchWhichStoresTheSkin() {
        SettingsActivity activity = open("player", "nugget123");
        // The player account gets the skin switch between the portfolio checkbox and the update
        // row.
        assertEquals(List.of("GROUP_HEADER Account", "TEXT player", "GROUP_HEADER General",
                "CHECKBOX Show portfolio in the toolbar", "SWITCH Nugget Master skin", "TEXT Check for updates",
                "TEXT Send feedback"), titles(activity));
        tap(activity, "Nugget Master skin");
        assertEquals(Boolean.TRUE, AppStore.INSTANCE.isMasterSkinEnabled());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean(AppStore.NUGGET_MASTER_SKIN_ENABLED_KEY, false));
        // Enabling the skin also switches the shared theme to DARK, which tearDown reverts.
        assertEquals(ThemeManager.Theme.DARK, ThemeManager.INSTANCE.theme);
    }

    @Test
    public void withoutSubscriptionNoSkinSwitchAndThePortfolioCheckboxFlipsTheSetting() {
        SettingsActivity activity = open("rival", "rival123");
        // Without the switch, the rival account sees six rows.
        assertEquals(List.of("GROUP_HEADER Account", "TEXT rival", "GROUP_HEADER General",
                "CHECKBOX Show portfolio in the toolbar", "TEXT Check for updates", "TEXT Send feedback"),
                titles(activity));
        // Index 3 is the portfolio checkbox, which starts checked.
        assertTrue(activity.adapter.items.get(3).selected);
        tap(activity, "Show portfolio in the toolbar");
        assertFalse(AppStore.INSTANCE.isPortfolioShown());
        // The lookup defaults to true, so this passes only if false was actually written.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("show_portfolio", true));
    }

    @Test
    public void upToDateCheckSaysSo() {
        SettingsActivity activity = open("rival", "rival123");
        tap(activity, "Check for updates");
        // The check runs asynchronously, so the test waits for a dialog before reading its
        // message.
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.app_up_to_date), message.getText().toString());
    }

    @Test
    public void updateCheckDownloadsTheNewVersionAndOffersItsInstall() throws Exception {
        // Raising the server's minimum version makes the check offer an update.
        BackendServer.setMinimumVersion("1.7.0");
        SettingsActivity activity = open("player", "nugget123");
        tap(activity, "Check for updates");
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting the update first asks for storage permission with request code 1.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Discards any intent already started, so the wait below only ends on one started after
        // the grant.
        shadowOf(activity).getNextStartedActivity();

        // The grant is recorded on the application shadow and the result callback is invoked by
        // hand with the same request code 1.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        TestApp.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        // The package is offered through a content URI from the app's provider rather than a raw
        // file path.
        assertEquals("content://com.gallelix.nuggetgameandroid.provider/updates/NuggetGame.apk",
                install.getData().toString());
        // The downloaded body is read from the app's external downloads directory under updates/,
        // the same relative path that the content URI names.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "updates/NuggetGame.apk");
        assertEquals("Update package 1.7.0 (stand-in file)\n", Files.readString(file.toPath()));
        DownloadUpdateFragment fragment = (DownloadUpdateFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("DownloadUpdateFragment");
        // The progress text reads 100% once the download has completed.
        assertEquals("100%", fragment.percentageView.getText().toString());
        fragment.problemsButton.performClick();
        // The problems button starts a view intent for a help page.
        assertEquals("https://www.vendor.example/en/game-app/", shadowOf(activity).getNextStartedActivity().getDataString());
        fragment.cancelButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling removes the download fragment once the looper runs the transaction.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DownloadUpdateFragment"));
    }
}
