package app.common.core.widget;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.gallelix.nuggetgameandroid.R;

/**
 * The widget's settings (layout and update frequency), kept in the default shared preferences
 * that AppWidgetProvider reads.
 */
public class SettingsFragment extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.widget_preferences);
    }
}
