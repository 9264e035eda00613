/*
 * Dialog button handler that resets the stored "app_starts" counter to 1 in the default shared
 * preferences, whichever button was pressed.
 */
package app.main.support;

import android.content.DialogInterface;
import android.preference.PreferenceManager;

import com.gallelix.nuggetgameandroid.main.NuggetGameApplication;

public final class AppStartResetListener implements DialogInterface.OnClickListener {

    public final static AppStartResetListener instance = new AppStartResetListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // reset the app start counter
        PreferenceManager.getDefaultSharedPreferences(NuggetGameApplication.instance).edit().putInt("app_starts", 1).apply();
    }
}
