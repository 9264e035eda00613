package k.h.b;

import android.view.View;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the minified name of androidx.core.app.SharedElementCallback; it is one, and its
 * onMapSharedElements reaches a().
 */
public class q_2 extends androidx.core.app.SharedElementCallback {
    public void a(List<String> names, Map<String, View> sharedElements) {
    }

    @Override
    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        a(names, sharedElements);
    }
}
