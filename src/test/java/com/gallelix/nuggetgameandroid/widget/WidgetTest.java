/*
 * Robolectric tests of the price widget: ShadowAppWidgetManager adds a widget and exposes its
 * drawn view, ShadowAlarmManager shows the next scheduled update, and a local BackendServer
 * supplies the price. One test configures the widget through AppWidgetConfigureActivity and checks
 * the stored preferences, the redraw and the schedule; the other makes the price load fail and
 * checks the cached price and the hourly schedule. Each test starts the backend itself, since the
 * second needs a URL where nothing listens.
 */
package com.gallelix.nuggetgameandroid.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.TestApp;
import com.gallelix.nuggetgameandroid.start.StartActivity;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.actions.AppStore;
import app.main.support.CurrencyFormatter;
import app.model.Quote;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    /**
     * Fields initialise per test instance, so each test reads fresh shadows.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));

    /**
     * Only stopping is shared, because each test decides how the backend is started.
     */
    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** Adds a widget as the host does; the host's first update broadcast runs to its end. */
    private int addWidget() {
        int widgetId = widgets.createWidget(AppWidgetProvider.class, R.layout.app_widget_lopoca);
        // A scheduled alarm is taken as the sign that the provider's first update has finished.
        TestApp.idleUntil(() -> alarms.peekNextScheduledAlarm() != null);
        return widgetId;
    }

    private AppWidgetConfigureActivity configure(int widgetId) {
        return Robolectric.buildActivity(AppWidgetConfigureActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get();
    }

    /** Picks a choice of the settings list as a user does: taps the preference, then the entry. */
    private void choose(Activity activity, int row, int choice) {
        // row is the preference's position in the settings list, choice the entry's position in
        // the dialog it opens.
        shadowOf((ListView) activity.findViewById(android.R.id.list)).performItemClick(row);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog.getListView()).performItemClick(choice);
        // the preference dismisses its dialog from a runnable posted to its window, then stores the choice
        dialog.dismiss();
        // Idling the main looper runs the posted dismissal and the write of the choice before the
        // test reads preferences.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String price(int widgetId) {
        return ((TextView) widgets.getViewFor(widgetId).findViewById(R.id.price)).getText().toString();
    }

    /** The next update is due frequency ms after it was asked for, give or take the load's time. */
    private void assertNextUpdate(long asked, long frequency) {
        // Example: asked at 1000 ms with frequency 900000 and the load done at 1200 ms, the alarm
        // must fall between 901000 and 901200.
        long due = alarms.peekNextScheduledAlarm().triggerAtTime;
        assertTrue(due >= asked + frequency && due <= SystemClock.elapsedRealtime() + frequency);
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE,
                shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getAction());
    }

    @Test
    public void configureStoresTheChoicesReturnsTheIdAndTheUpdateDrawsTheStandInsPrice() throws Exception {
        BackendServer.start();
        BackendServer.setPrice(new BigDecimal("13.75"));
        int widgetId = addWidget();
        AppWidgetConfigureActivity activity = configure(widgetId);
        // Row 0, entry 1 stores the layout "Transparent"; row 1, entry 0 stores the frequency
        // "900000", as checked below.
        choose(activity, 0, 1);
        choose(activity, 1, 0);
        // Read before saving, so it is a lower bound for when the next update was asked for.
        long asked = SystemClock.elapsedRealtime();
        activity.findViewById(R.id.save).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(widgetId, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals("Transparent", preferences.getString(app.getString(R.string.widget_layout_key), null));
        assertEquals("900000", preferences.getString(app.getString(R.string.widget_update_frequency_key), null));

        // the update redraws all widgets in the transparent layout, first with the spinner, then the price
        TestApp.idleUntil(() -> ((ColorDrawable) widgets.getViewFor(widgetId).getBackground()).getColor() == 0x66000000
                && !price(widgetId).isEmpty());
        View view = widgets.getViewFor(widgetId);
        assertEquals(CurrencyFormatter.instance.formatDecimal(new BigDecimal("13.75")), price(widgetId));
        assertEquals(View.VISIBLE, view.findViewById(R.id.trend).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.progressBar).getVisibility());
        assertNextUpdate(asked, 900000);

        // Tapping the widget must send exactly one broadcast, and tapping the logo must start
        // StartActivity.
        int broadcasts = shadowOf(app).getBroadcastIntents().size();
        view.performClick();
        assertEquals(broadcasts + 1, shadowOf(app).getBroadcastIntents().size());
        view.findViewById(R.id.logo).performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedLoadRedrawsTheCachedPriceAndSchedulesTheDefaultHourAndBackReturnsTheId() throws Exception {
        // Starting and then stopping leaves a loopback URL where nothing listens; the properties
        // are set again because stop cleared them.
        String closed = BackendServer.start();
        BackendServer.stop();
        System.setProperty(BackendServer.URL_PROPERTY, closed);
        System.setProperty(BackendServer.DNS_PROPERTY, "system");
        // The widget must fall back to this cached quote when the load fails.
        AppStore.INSTANCE.cache.put(AppStore.NUGGET_PRICE_KEY, new Quote(new BigDecimal("11.00"), "LOWER"));
        long asked = SystemClock.elapsedRealtime();
        int widgetId = addWidget();

        assertEquals(CurrencyFormatter.instance.formatDecimal(new BigDecimal("11.00")), price(widgetId));
        // 3600000 ms is one hour, the schedule used when no frequency has been chosen.
        assertNextUpdate(asked, 3600000);

        AppWidgetConfigureActivity activity = configure(widgetId);
        // Leaving with back must still finish with the widget's id in the result.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(widgetId, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
    }
}
