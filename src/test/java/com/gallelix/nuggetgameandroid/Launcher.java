/*
 * Drives one launch of the app inside Robolectric and reports what ends up on screen. start
 * restores the saved default preferences before any activity exists and starts the BackendServer.
 * It then builds StartActivity and keeps building whatever activity the current one started, as
 * long as the current one is finishing. After letting the main looper run for about a second, it
 * walks the decor view for visible texts, renders the view into a bitmap and only then writes the
 * preferences back. The server is stopped in every case through the finally block.
 */
package com.gallelix.nuggetgameandroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallelix.nuggetgameandroid.start.StartActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/**
 * The start command (README): runs the app in its host as a launch would. It starts the backend
 * stand-in, launches StartActivity, follows the activities started one after the other, prints the
 * screen that shows with its visible texts and writes a PNG of it. The default preferences are kept
 * in target/launcher/prefs.properties from one run to the next; -Dlauncher.fresh=true starts anew.
 * Not a test: surefire's default includes leave it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
    /**
     * Relative to the JVM's working directory; start creates it before anything is read or written
     * there.
     */
    private static final File DIR = new File("target/launcher");
    private static final File PREFS = new File(DIR, "prefs.properties");

    @Test
    public void start() throws Exception {
        DIR.mkdirs();
        // Boolean.getBoolean reads a system property, so only -Dlauncher.fresh=true deletes the
        // file; with the file gone, loadPreferences returns without touching the preferences.
        if (Boolean.getBoolean("launcher.fresh")) {
            PREFS.delete();
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Committed before StartActivity is built, so its first reads already see the values kept
        // from the previous run.
        loadPreferences(prefs);
        System.out.println("backend stand-in: " + BackendServer.start());
        try {
            Activity shown = Robolectric.buildActivity(StartActivity.class).setup().get();
            // Pops the first intent the activity started, or null when it started none.
            Intent next = shadowOf(shown).getNextStartedActivity();
            // follow a screen that only routes on to the next one
            for (int hop = 0; hop < 3 && next != null && shown.isFinishing(); hop++) {
                // The next screen is built with the intent itself so its extras reach it;
                // asSubclass throws if the component is not an Activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                shown = Robolectric.buildActivity(type, next).setup().get();
                next = shadowOf(shown).getNextStartedActivity();
            }
            settle();
            System.out.println("screen: " + shown.getClass().getName());
            View decor = shown.getWindow().getDecorView();
            printTexts(decor);
            // The size comes from the laid-out decor view: the configured 360×640 dp at xhdpi, 2
            // px per dp, gives 720×1280 pixels.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // Named after the screen's simple class name, so a later run that ends on the same
            // screen overwrites the image.
            File png = new File(DIR, shown.getClass().getSimpleName() + ".png").getAbsoluteFile();
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("png: " + png);
            // Reached only after the PNG is written; an earlier exception skips saving and leaves
            // the previous file as it was.
            savePreferences(prefs);
        } finally {
            BackendServer.stop();
        }
    }

    /** Lets the screen's posted work and the image loads on other threads arrive, for about a second. */
    private static void settle() throws InterruptedException {
        // 50 rounds of idle plus a 20 ms sleep make roughly one second; the final idle runs what
        // arrived during the last sleep.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first walk; a view that is not shown, because it or an ancestor is not visible, is
     * skipped together with its whole subtree.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        // A TextInputLayout's hint is printed in brackets; its children are still visited below,
        // so the EditText's own text follows when it has any.
        if (view instanceof TextInputLayout && ((TextInputLayout) view).getHint() != null) {
            System.out.println("  [" + ((TextInputLayout) view).getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so each text stays on one output line.
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void loadPreferences(SharedPreferences prefs) throws Exception {
        if (!PREFS.exists()) {
            return;
        }
        Properties saved = new Properties();
        try (FileInputStream in = new FileInputStream(PREFS)) {
            saved.load(in);
        }
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : saved.stringPropertyNames()) {
            String value = saved.getProperty(key);
            // Properties hold only strings, so the type is taken from the value: "true" or "false"
            // becomes a boolean and anything else a string, which also turns a string preference
            // whose value is "true" into a boolean.
            if (value.equals("true") || value.equals("false")) {
                editor.putBoolean(key, Boolean.parseBoolean(value));
            } else {
                editor.putString(key, value);
            }
        }
        // commit writes synchronously, so the values are in place before the caller goes on.
        editor.commit();
    }

    private static void savePreferences(SharedPreferences prefs) throws Exception {
        Properties saved = new Properties();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // Only booleans and strings are written; ints, longs, floats and string sets are
            // dropped and do not reach the next run.
            if (entry.getValue() instanceof Boolean || entry.getValue() instanceof String) {
                saved.setProperty(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        try (FileOutputStream out = new FileOutputStream(PREFS)) {
            saved.store(out, "default preferences kept by the Launcher");
        }
    }
}
