/*
 * Exercises the buy reminder screens: the reminder list on the main screen and
 * ReminderDetailActivity as the editor, with its frequency dialog, day pickers, time wheels and
 * date picker. Each test starts the BackendServer and signs a seed account in, then drives the UI.
 * It checks what the server holds by calling the reminder endpoints directly with OkHttp and the
 * signed-in user's bearer token. Schedules are compared as seven-field cron strings: seconds,
 * minutes, hours, day of month, month, day of week, year. The helpers build editors from the
 * intents the main screen started, since Robolectric does not launch them by itself.
 */
package com.gallelix.nuggetgameandroid.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gallelix.datetimepicker.CircularListView;
import com.gallelix.datetimepicker.views.TimePickerDialogFragment;
import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.TestApp;
import com.gallelix.nuggetgameandroid.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.actions.AppStore;
import backend.BackendServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /**
     * Base URL from BackendServer.start; endpoint paths are appended straight to it, so it has to
     * end in a slash.
     */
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

    /** The reminders as the stand-in stores them. */
    private JSONArray stored() {
        // Goes around the app's client and cache; the body is a JSON object whose reminders array
        // lists them in the server's order, which the tests take to match the list rows.
        Request request = new Request.Builder().url(base + "v1/nugget/user/buy-reminders")
                .header("Authorization", "Bearer " + AppStore.INSTANCE.getUser().getToken()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string()).getJSONArray("reminders");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void post(String reminder) throws Exception {
        // Adds a reminder from raw JSON; the response is closed without being checked.
        Request request = new Request.Builder().url(base + "v1/nugget/user/buy-reminder")
                .header("Authorization", "Bearer " + AppStore.INSTANCE.getUser().getToken())
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"), reminder)).build();
        new OkHttpClient().newCall(request).execute().close();
    }

    private static MainActivity reminderTab(ActivityController<MainActivity> controller) {
        MainActivity main = controller.get();
        // The same navigation item index as in the alarm tests; the tab counts as ready once the
        // no_reminders view exists.
        ViewGroup nav = main.findViewById(R.id.bottom_navigation);
        ((ViewGroup) nav.getChildAt(0)).getChildAt(3).performClick();
        TestApp.idleUntil(() -> main.findViewById(R.id.no_reminders) != null);
        return main;
    }

    private static RecyclerView list(MainActivity main) {
        // Scoped to the parent of no_reminders so the reminder page's recyclerview is found.
        return ((View) main.findViewById(R.id.no_reminders).getParent()).findViewById(R.id.recyclerview);
    }

    private static ReminderDetailActivity editor(MainActivity main) {
        Intent intent;
        // Skips any other screens the main screen started; an editor intent has to be in the
        // queue.
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().equals(ReminderDetailActivity.class.getName()));
        return Robolectric.buildActivity(ReminderDetailActivity.class, intent).setup().get();
    }

    private static void frequency(ReminderDetailActivity editor, int entry) {
        editor.binding.repeatLabel.performClick();
        // The frequency dialog is a list AlertDialog; the tests use entry 0 for a one-off
        // reminder, 2 for weekly, 3 for monthly and 4 for bonus payments, as the stored crons and
        // the rows show.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(entry);
        TestApp.idleUntil(() -> !dialog.isShowing());
        // After a choice the label must stay clickable, so the frequency can be changed again.
        assertTrue(editor.binding.repeatLabel.isClickable());
    }

    /** Taps the day circles so that exactly the wanted days are selected (day n is child n - 1). */
    private static void pick(ViewGroup picker, Supplier<List<Integer>> selected, Integer... wanted) {
        // Wanted days that are off are tapped on first; then every selected day that is not wanted
        // is tapped off.
        for (int day : wanted) {
            if (!selected.get().contains(day)) {
                picker.getChildAt(day - 1).performClick();
            }
        }
        // Copied because each tap changes the selection while this loop runs.
        for (int day : new ArrayList<>(selected.get())) {
            if (!Arrays.asList(wanted).contains(day)) {
                picker.getChildAt(day - 1).performClick();
            }
        }
        // The check compares lists, so wanted must come in the order the picker reports, ascending
        // in these tests.
        assertEquals(Arrays.asList(wanted), selected.get());
    }

    private static TimePickerDialogFragment timePicker(ReminderDetailActivity editor) {
        editor.binding.timeLabel.performClick();
        // The time picker is a fragment under the tag tp_dialog_frag and appears only after the
        // looper runs.
        TestApp.idleUntil(() -> editor.getSupportFragmentManager().findFragmentByTag("tp_dialog_frag") != null);
        return (TimePickerDialogFragment) editor.getSupportFragmentManager().findFragmentByTag("tp_dialog_frag");
    }

    private static String rowText(View row) {
        StringBuilder text = new StringBuilder();
        for (int id : new int[] {R.id.frequency_icon, R.id.time, R.id.value, R.id.description}) {
            // Each field is followed by '|', giving a shape like "W|7:30|5 nuggets|Every week
            // (Mon, Wed)|".
            text.append(((TextView) row.findViewById(id)).getText()).append('|');
        }
        return text.toString();
    }

    /** Turns a wheel by the given rows with one drag, as a finger would. */
    private static void turn(CircularListView wheel, int rows) {
        // One row is the wheel height divided by its visible rows.
        float row = wheel.getHeight() / (float) CircularListView.VISIBLE_ROWS;
        float y = wheel.getHeight() / 2f;
        // The finger goes half a row past the target: for rows = -5, signum gives -1, so the drag
        // runs from the centre down by 5.5 rows; for 30 it runs up by 30.5 rows.
        float to = y - (rows + Math.signum(rows) / 2) * row;
        // All three events share one timestamp.
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, to, 0));
    }

    @Test
    public void weeklyReminderFromTheTabIsStoredAsCronAndListed() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = reminderTab(controller);
        main.findViewById(R.id.fab).performClick();
        ReminderDetailActivity editor = editor(main);
        // Chooses quantity as the amount kind, so the 5 typed next is stored as quantity and the
        // amount label reads nuggets.
        editor.binding.quantityRow.performClick();
        editor.binding.notesInput.requestFocus();
        editor.binding.notesInput.setText("5");
        frequency(editor, 2);
        // Days 1 and 3 are Monday and Wednesday, as MON and WED in the stored cron show.
        pick(editor.binding.weekPicker, editor.binding.weekPicker::getSelectedItems, 1, 3);
        TimePickerDialogFragment picker = timePicker(editor);
        // From the default 12:00 that untouched reminders store, five hours back and thirty
        // minutes on give 7:30.
        turn(picker.lvHours, -5);
        turn(picker.lvMinutes, 30);
        picker.tvSelect.performClick();
        assertTrue(editor.binding.timeLabel.getText().toString().contains("7:30"));
        assertEquals(editor.getString(R.string.nuggets), editor.binding.amountLabel.getText().toString());

        editor.binding.saveButton.performClick();
        TestApp.idleUntil(editor::isFinishing);
        JSONObject reminder = stored().getJSONObject(0);
        // Second 0, minute 30, hour 7, no day of month, every month, Monday and Wednesday, every
        // year.
        assertEquals("0 30 7 ? * MON/1,WED/1 *", reminder.getString("cronExpression"));
        assertEquals(5, reminder.getInt("quantity"));
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(reminder.getLong("startDate"));
        Calendar now = Calendar.getInstance();
        // Only the day of year and the year are compared, so startDate must fall on today at any
        // time of day.
        assertEquals(now.get(Calendar.DAY_OF_YEAR), start.get(Calendar.DAY_OF_YEAR));
        assertEquals(now.get(Calendar.YEAR), start.get(Calendar.YEAR));

        // Resuming the main screen reloads the list with the new reminder.
        controller.pause().resume();
        RecyclerView list = list(main);
        TestApp.idleUntil(() -> list.getChildCount() == 1);
        assertTrue(rowText(list.getChildAt(0)), rowText(list.getChildAt(0)).startsWith(
                "W|" + editor.binding.timeLabel.getText() + "|5 nuggets|Every week (Mon, Wed)"));
    }

    @Test
    public void monthlyReminderWithLastDayStartsOnThePickedDate() throws Exception {
        ReminderDetailActivity editor = Robolectric.buildActivity(ReminderDetailActivity.class).setup().get();
        // Chooses the price row, so the 12.5 typed next is stored as price.
        editor.binding.notesRow.performClick();
        editor.binding.notesInput.requestFocus();
        editor.binding.notesInput.setText("12.5");
        // Done on the keyboard takes focus off the field.
        editor.binding.notesInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(editor.binding.notesInput.hasFocus());
        frequency(editor, 3);
        editor.binding.nameInput.requestFocus();
        // An interval of 2 switches the prefix to its plural form.
        editor.binding.nameInput.setText("2");
        assertEquals(editor.getString(R.string.interval_monthly_prefix_plural), editor.binding.intervalPrefix.getText().toString());
        // Day 32 is child 31, the last day of the month, which the cron writes as L.
        pick(editor.binding.dayPicker, editor.binding.dayPicker::getSelectedItems, 5, 32);
        editor.binding.titleLabel.performClick();
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker refuses past days: its minimum is less than a minute before now.
        assertTrue(dialog.getDatePicker().getMinDate() > System.currentTimeMillis() - 60_000);
        // Calendar months count from 0, so month 2 is the third month; startDate is checked with
        // the same fields below.
        dialog.updateDate(2027, 2, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idleUntil(() -> !dialog.isShowing());
        // The expected label uses the locale's best pattern for day, month and year, so it matches
        // under any default locale.
        String shown = DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd MM yyyy"),
                new GregorianCalendar(2027, 2, 5).getTime()).toString();
        assertEquals(shown, editor.binding.titleLabel.getText().toString());
        editor.binding.saveButton.performClick();
        TestApp.idleUntil(editor::isFinishing);

        JSONObject reminder = stored().getJSONObject(0);
        assertEquals("0 0 12 5,L */2 ? *", reminder.getString("cronExpression"));
        assertEquals(12.5, reminder.getDouble("price"), 0);
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(reminder.getLong("startDate"));
        assertEquals(Arrays.asList(2027, 2, 5), Arrays.asList(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH)));

        // A fresh main screen loads the list, and the row describes interval, days and start date
        // together.
        MainActivity main = reminderTab(Robolectric.buildActivity(MainActivity.class).setup());
        RecyclerView list = list(main);
        TestApp.idleUntil(() -> list.getChildCount() == 1);
        String row = rowText(list.getChildAt(0));
        assertTrue(row, row.contains("|Every 2 months (5., Last day of the month), starting on " + shown));
    }

    @Test
    public void bonusPaymentIsListedAndOnceInThePastIsRefused() throws Exception {
        ReminderDetailActivity editor = Robolectric.buildActivity(ReminderDetailActivity.class).setup().get();
        // The bonus-payment entry hides the end row while the time stays visible.
        frequency(editor, 4);
        assertEquals(View.GONE, editor.binding.endRow.getVisibility());
        assertEquals(View.VISIBLE, editor.binding.timeLabel.getVisibility());
        // Saved with its defaults, which the list later shows as 12:00.
        editor.binding.saveButton.performClick();
        TestApp.idleUntil(editor::isFinishing);

        ReminderDetailActivity once = Robolectric.buildActivity(ReminderDetailActivity.class).setup().get();
        frequency(once, 0);
        assertEquals(View.GONE, once.binding.endRow.getVisibility());
        TimePickerDialogFragment picker = timePicker(once);
        // Turning back 12 hours from the default noon puts the one-off reminder at the start of
        // today, already past. Saving is refused with a dialog, the editor stays open and the
        // server still holds only the bonus reminder.
        turn(picker.lvHours, -12);
        picker.tvSelect.performClick();
        once.binding.saveButton.performClick();
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(once.isFinishing());
        assertEquals(1, stored().length());

        MainActivity main = reminderTab(Robolectric.buildActivity(MainActivity.class).setup());
        RecyclerView list = list(main);
        TestApp.idleUntil(() -> list.getChildCount() == 1);
        // B marks a bonus-payment row, and its amount field reads Reminder here.
        assertTrue(rowText(list.getChildAt(0)), rowText(list.getChildAt(0)).matches("B\\|.*12:00.*\\|Reminder\\|On bonus payments.*"));
    }

    @Test
    public void editToggleAndDeleteFromTheList() throws Exception {
        for (int quantity = 1; quantity <= 3; quantity++) {
            post("{\"quantity\":" + quantity + ",\"intervalType\":\"Daily\",\"cronExpression\":\"0 0 9 */1 * ? *\",\"startDate\":"
                    + System.currentTimeMillis() + "}");
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = reminderTab(controller);
        RecyclerView list = list(main);
        TestApp.idleUntil(() -> list.getChildCount() == 3);

        list.getChildAt(0).performClick();
        ReminderDetailActivity editor = editor(main);
        editor.binding.nameInput.requestFocus();
        editor.binding.nameInput.setText("3");
        editor.binding.saveButton.performClick();
        TestApp.idleUntil(editor::isFinishing);
        assertEquals("0 0 9 */3 * ? *", stored().getJSONObject(0).getString("cronExpression"));

        controller.pause().resume();
        TestApp.idleUntil(() -> rowText(list.getChildAt(0)).contains("Every 3 days"));
        ((SwitchCompat) list.getChildAt(1).findViewById(R.id.switch_enabled)).performClick();
        // optBoolean defaults to true, so the poll waits until the server really reports enabled
        // as false.
        TestApp.idleUntil(() -> !stored().optJSONObject(1).optBoolean("enabled", true));

        list.getChildAt(2).performClick();
        editor = editor(main);
        // Deleting from the editor finishes it and leaves two reminders on the server.
        editor.binding.deleteButton.performClick();
        TestApp.idleUntil(editor::isFinishing);
        assertEquals(2, stored().length());

        controller.pause().resume();
        TestApp.idleUntil(() -> list.getChildCount() == 2);
        // The long click starts action mode on row 0 and the click adds row 1, so the title counts
        // two.
        assertTrue(list.getChildAt(0).performLongClick());
        list.getChildAt(1).performClick();
        ActionBarContextView bar = main.findViewById(R.id.action_mode_bar);
        assertEquals("2", bar.getTitle().toString());
        bar.findViewById(R.id.delete).performClick();
        TestApp.idleUntil(() -> list.getChildCount() == 0);
        assertEquals(0, stored().length());
        // With the list empty, the no_reminders view shows and the lav view is hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_reminders).getVisibility());
        assertEquals(View.GONE, ((View) list.getParent()).findViewById(R.id.lav).getVisibility());
    }
}
