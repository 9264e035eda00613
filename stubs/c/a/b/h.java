// Part of the Fetch replacement: FetchLogger (R8 name c.a.b.h): b is its tag, f(..) setEnabled.
package c.a.b;

import android.util.Log;

public class h {
    private boolean enabled;
    public String b;

    public h(boolean enabled, String tag) {
        this.enabled = enabled;
        b = tag;
    }

    public void f(boolean enabled) {
        this.enabled = enabled;
    }

    public void d(String message) {
        if (enabled) {
            Log.d(b, message);
        }
    }
}
