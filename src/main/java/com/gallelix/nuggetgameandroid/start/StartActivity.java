/*
 * Routes an app launch. A stored user goes straight to MainActivity, with the launch intent's
 * extras forwarded. Otherwise the very first launch shows WelcomeActivity and every later launch
 * shows LoginActivity. The activity finishes itself in every case, so it never stays on the back
 * stack.
 */
package com.gallelix.nuggetgameandroid.start;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.actions.AppStore;

import com.gallelix.nuggetgameandroid.main.MainActivity;
import com.gallelix.nuggetgameandroid.main.NuggetGameApplication;

import java.lang.ref.WeakReference;

import k.b.c.g;
import k.b.c.i;

public class StartActivity extends g {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the default night mode to 1 and apply it to every live delegate
        if (i.a_4 != 1) {
            i.a_4 = 1;
            // The weak-reference list is walked under the i.c_4 lock, and cleared references are
            // skipped.
            synchronized (i.c_4) {
                for (WeakReference<i> reference : i.b_3) {
                    i delegate = reference.get();
                    if (delegate != null) {
                        delegate.d();
                    }
                }
            }
        }
        if(AppStore.INSTANCE.getUser() != null){
            Intent startMain = new Intent(this, MainActivity.class);
            Bundle extras = getIntent().getExtras();
            // Extras are null when the launch intent carries none, so they are copied only when
            // present.
            if(extras != null)
            {
                startMain.putExtras(extras);
            }
            startActivity(startMain);
        }
        else {
            // first_start defaults to true when the key is missing, so a fresh install counts as a
            // first start. The flag is written false with apply() before the welcome screen opens,
            // so that screen appears only once.
            boolean isFirstStart = PreferenceManager.getDefaultSharedPreferences(NuggetGameApplication.instance).getBoolean("first_start", true);
            if (isFirstStart) {
                PreferenceManager.getDefaultSharedPreferences(NuggetGameApplication.instance).edit().putBoolean("first_start", false).apply();
                startActivity(new Intent(this, WelcomeActivity.class));
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        }
        this.finish();
    }
}
