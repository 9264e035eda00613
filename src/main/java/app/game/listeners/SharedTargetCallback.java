/*
 * When the main activity holds a pending shared element, replaces the whole transition mapping
 * with that view under the name "target" and clears the field, so each stored view serves one
 * transition. With none pending, the default mapping stays.
 */
package app.game.listeners;

import android.view.View;

import com.gallelix.nuggetgameandroid.main.MainActivity;
import androidx.core.app.SharedElementCallback;

import java.util.List;
import java.util.Map;

public class SharedTargetCallback extends SharedElementCallback {
    public final MainActivity activity;

    public SharedTargetCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        if (this.activity.sharedElement != null) {
            sharedElements.clear();
            sharedElements.put("target", this.activity.sharedElement);
            this.activity.sharedElement = null;
        }
    }
}
