package k.m.b;

import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the minified name of androidx.fragment.app.FragmentHostCallback, as reached
 * through a fragment's host field (k.m.b.Fragment.s_3); hands on to the fragment's own
 * startActivityForResult.
 */
public class n_2 {
    /** onStartActivityFromFragment(fragment, intent, requestCode, options). */
    public void k(androidx.fragment.app.Fragment fragment, Intent intent, int requestCode, Bundle options) {
        fragment.startActivityForResult(intent, requestCode, options);
    }
}
