/*
 * Checks what happens at process and app start. It covers the statics set when the application is
 * created, and which activity StartActivity opens depending on the first_start preference and on a
 * user stored in Realm. started() reads the next started activity from the application's shadow.
 * WelcomeActivity's pages are walked with its next button until it hands over to LoginActivity.
 */
package com.gallelix.nuggetgameandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.main.MainActivity;
import com.gallelix.nuggetgameandroid.main.NuggetGameApplication;
import com.ixvevio.charting.visuals.axes.AxisBase;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import api.ApiClient;
import app.actions.UpsertRecordTransaction;
import app.chart.ChartDateAxis;
import app.model.client.User;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent started(ActivityController<?> controller) {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void processStartLeavesOneClientAndARefusedChartLicence() throws Exception {
        // Creating the application is enough to set ApiClient.instance and
        // NuggetGameApplication.instance before any activity exists.
        NuggetGameApplication application = (NuggetGameApplication) RuntimeEnvironment.getApplication();
        assertNotNull(ApiClient.instance);
        assertEquals(application, NuggetGameApplication.instance);
        // licenseValid is private on AxisBase, so it is read by reflection. A newly built
        // ChartDateAxis reports false.
        Field licenseValid = AxisBase.class.getDeclaredField("licenseValid");
        licenseValid.setAccessible(true);
        assertFalse((Boolean) licenseValid.get(new ChartDateAxis(application)));
    }

    @Test
    public void firstStartShowsTheWelcomePagesThenLogin() {
        // On first start, StartActivity opens WelcomeActivity and stores first_start as false. The
        // read defaults to true, so a missing write would fail this check.
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        assertEquals(WelcomeActivity.class.getName(), started(controller).getComponent().getClassName());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("first_start", true));

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = welcome.findViewById(R.id.viewpager);
        Button next = welcome.findViewById(R.id.next);
        // Two clicks move the pager from page 0 to page 2, and idling lets it settle. On the last
        // page the button reads get_started, and a third click finishes the activity and opens
        // login.
        next.performClick();
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(welcome.getString(R.string.get_started), next.getText().toString());
        next.performClick();
        assertTrue(welcome.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterStartWithoutAUserOpensLogin() {
        // With first_start already false and no stored user, StartActivity goes straight to login.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("first_start", false).commit();
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), started(controller).getComponent().getClassName());
    }

    @Test
    public void aStoredUserOpensTheMainScreenWithTheLaunchExtras() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new UpsertRecordTransaction(new User("player", "token-1")));
        }
        // A stored user sends the launch to MainActivity, with the type and object extras passed
        // on unchanged.
        Intent launch = new Intent().putExtra("type", "BuyReminder").putExtra("object", "{\"quantity\":3}");
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class, launch).setup();
        Intent next = started(controller);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("BuyReminder", next.getStringExtra("type"));
        assertEquals("{\"quantity\":3}", next.getStringExtra("object"));
    }
}
