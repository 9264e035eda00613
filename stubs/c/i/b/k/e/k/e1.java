// Plain stand-in for com.google.firebase.crashlytics.internal.common.UserMetadata (R8 name
// c.i.b.k.e.k.e1): a is the user id, b the custom keys; b(..) sanitizes a value.
package c.i.b.k.e.k;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class e1 {
    public String a;
    public final Map<String, String> b = new HashMap<>();

    /** sanitizeString: trimmed, at most 1024 characters */
    public static String b(String value) {
        if (value != null) {
            value = value.trim();
            if (value.length() > 1024) {
                value = value.substring(0, 1024);
            }
        }
        return value;
    }

    /** getCustomKeys(): a snapshot */
    public Map<String, String> a() {
        return Collections.unmodifiableMap(new HashMap<>(b));
    }
}
