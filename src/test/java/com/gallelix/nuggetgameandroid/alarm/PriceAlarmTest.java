/*
 * Exercises the price alarm screens against the BackendServer: the alarm page of the main screen,
 * its list and action mode, and PriceAlarmDetailActivity as the editor. Each test starts the
 * server and signs a seed account in through TestApp, then drives the UI. It checks the result
 * both on screen and through the app's own getAlarms call. Editors the main screen starts are not
 * run on their own; the helpers take the started intent from the shadow and build the editor from
 * it.
 */
package com.gallelix.nuggetgameandroid.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.TestApp;
import com.gallelix.nuggetgameandroid.main.MainActivity;

import java.math.BigDecimal;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.actions.AppStore;
import app.main.support.CurrencyFormatter;
import app.model.Wager;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PriceAlarmTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        TestApp.signIn("player", "nugget123");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @SuppressWarnings("unchecked")
    private static List<Wager> stored() {
        // Reads the alarms through the app's API client, so checks see what the server stored
        // rather than what the list shows.
        return (List<Wager>) TestApp.await(cb -> AppStore.INSTANCE.api.getAlarms(cb));
    }

    /** The main screen on the Alarm tab, showing the given page. */
    private static MainActivity alarmTab(ActivityController<MainActivity> controller, int page) {
        MainActivity main = controller.get();
        // The navigation view's first child holds the item views; the fourth of them, index 3, is
        // tapped to open the tab.
        ViewGroup nav = main.findViewById(R.id.bottom_navigation);
        ((ViewGroup) nav.getChildAt(0)).getChildAt(3).performClick();
        TestApp.idleUntil(() -> main.findViewById(R.id.viewpager) != null);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(page);
        // With a condition already true, idleUntil skips its loop and idles the main looper
        // exactly once, letting the page switch settle.
        TestApp.idleUntil(() -> true);
        return main;
    }

    /** The next editor the main screen started, or null (returning to it may start other screens too). */
    private static Intent nextEditor(MainActivity main) {
        Intent intent;
        // Started intents queue up in the shadow; this drains them until one targets the editor
        // and returns null once the queue is empty.
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (intent != null && !intent.getComponent().getClassName().equals(PriceAlarmDetailActivity.class.getName()));
        return intent;
    }

    private static PriceAlarmDetailActivity editor(MainActivity main) {
        return Robolectric.buildActivity(PriceAlarmDetailActivity.class, nextEditor(main)).setup().get();
    }

    private static void type(PriceAlarmDetailActivity editor, String price) {
        editor.binding.input.requestFocus();
        editor.binding.input.setText(price);
    }

    private static RecyclerView list(MainActivity main) {
        // Looked up under the parent of the no_alarms view, so the recyclerview on the alarm page
        // is taken and not another view with the same id.
        return ((View) main.findViewById(R.id.no_alarms).getParent()).findViewById(R.id.recyclerview);
    }

    @Test
    public void createFromTheTabThenEditAndToggleFromTheList() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = alarmTab(controller, 1);
        main.findViewById(R.id.fab).performClick();
        PriceAlarmDetailActivity editor = editor(main);
        // A new alarm has nothing to delete, so the editor hides its delete button.
        assertEquals(View.GONE, editor.binding.deleteButton.getVisibility());
        type(editor, "13.25");
        // The under choice stores the label "<"; over, used further down, stores ">".
        editor.findViewById(R.id.under).performClick();
        editor.binding.toggle.setChecked(true);
        editor.binding.saveButton.performClick();
        TestApp.idleUntil(editor::isFinishing);
        Wager alarm = stored().get(0);
        assertEquals("<", alarm.label);
        // compareTo ignores scale, so 13.25 matches 13.250 from the server, where equals would
        // not.
        assertEquals(0, new BigDecimal("13.25").compareTo(alarm.amount));
        assertTrue(alarm.enabled);
        assertTrue(alarm.active);

        // Pausing and resuming the main screen makes it load the list again.
        controller.pause().resume();
        RecyclerView list = list(main);
        TestApp.idleUntil(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals(CurrencyFormatter.instance.formatDecimal(new BigDecimal("13.25")),
                ((TextView) row.findViewById(R.id.price)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.replay).getVisibility());

        row.performClick();
        editor = editor(main);
        // Saving without a change is expected to finish the editor at once, with no wait for a
        // reply.
        editor.binding.saveButton.performClick();
        assertTrue(editor.isFinishing());
        list.getChildAt(0).performClick();
        editor = editor(main);
        type(editor, "14");
        editor.findViewById(R.id.over).performClick();
        editor.binding.saveButton.performClick();
        TestApp.idleUntil(editor::isFinishing);
        alarm = stored().get(0);
        assertEquals(">", alarm.label);
        assertEquals(0, new BigDecimal("14").compareTo(alarm.amount));

        controller.pause().resume();
        TestApp.idleUntil(() -> ((TextView) list.getChildAt(0).findViewById(R.id.price)).getText().toString()
                .equals(CurrencyFormatter.instance.formatDecimal(new BigDecimal("14"))));
        SwitchCompat active = list.getChildAt(0).findViewById(R.id.switch_enabled);
        // The switch updates the alarm on the server; getAlarms is polled until active turns
        // false, and then the price is expected in gray.
        active.performClick();
        TestApp.idleUntil(() -> !stored().get(0).active);
        assertEquals(main.getColor(R.color.gray),
                ((TextView) list.getChildAt(0).findViewById(R.id.price)).getCurrentTextColor());
    }

    @Test
    public void actionModeDeletesTheSelectedAlarms() {
        for (String price : new String[] {"11", "12", "13"}) {
            // Alarms are added through the API before the screen opens, so it lists them on its
            // first load.
            TestApp.await(cb -> AppStore.INSTANCE.api.addAlarm(new Wager(0, true, new BigDecimal(price), ">", false), cb));
        }
        MainActivity main = alarmTab(Robolectric.buildActivity(MainActivity.class).setup(), 1);
        RecyclerView list = list(main);
        TestApp.idleUntil(() -> list.getChildCount() == 3);
        // The long click starts action mode with the first row selected; the click on the third
        // row then adds it to the selection instead of opening an editor, which nextEditor
        // confirms with null.
        assertTrue(list.getChildAt(0).performLongClick());
        list.getChildAt(2).performClick();
        ActionBarContextView bar = main.findViewById(R.id.action_mode_bar);
        assertEquals("2", bar.getTitle().toString());
        assertNull(nextEditor(main));
        bar.findViewById(R.id.delete).performClick();
        TestApp.idleUntil(() -> list.getChildCount() == 1);
        List<Wager> left = stored();
        assertEquals(1, left.size());
        // The rows come in creation order here, so removing the first and third leaves the alarm
        // at 12.
        assertEquals(0, new BigDecimal("12").compareTo(left.get(0).amount));
    }

    @Test
    public void editorRefusesAZeroPriceAndShowsAFailedCreate() {
        // Built without an intent, the editor starts on a new alarm.
        PriceAlarmDetailActivity editor = Robolectric.buildActivity(PriceAlarmDetailActivity.class).setup().get();
        type(editor, "0.00");
        editor.binding.saveButton.performClick();
        // A zero price is rejected on the spot: the field shows invalid_value and the save button
        // stays enabled.
        assertEquals(editor.getString(R.string.invalid_value), editor.binding.input.getError().toString());
        assertTrue(editor.binding.saveButton.isEnabled());

        type(editor, "12");
        String url = System.getProperty("backend.url");
        BackendServer.stop();
        // The server is stopped but its URL is set back, so the app still sends the create to that
        // address and gets a failure.
        System.setProperty("backend.url", url);
        System.setProperty("backend.dns", "system");
        editor.binding.saveButton.performClick();
        // Save is disabled while the request is pending and enabled again once the failure dialog
        // shows, with the editor still open.
        assertFalse(editor.binding.saveButton.isEnabled());
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(editor.binding.saveButton.isEnabled());
        assertFalse(editor.isFinishing());
        // Both properties are cleared so later tests start without them.
        System.clearProperty("backend.url");
        System.clearProperty("backend.dns");
    }
}
