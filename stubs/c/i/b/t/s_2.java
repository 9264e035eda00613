// Plain stand-in for com.google.firebase.messaging.RemoteMessage (R8 name c.i.b.t.s_2): a_4 is the
// message bundle, b its data (filled by the code), c_4 its notification (s_2.b, title a, body b).
package c.i.b.t;

import android.os.Bundle;

import java.util.Map;

public final class s_2 {
    public final Bundle a_4;
    public Map<String, String> b;
    public b c_4;

    public s_2(Bundle bundle) {
        a_4 = bundle;
    }

    public static final class b {
        public final String a;
        public final String b;

        public b(r_2 params, Object unused) {
            a = params.get("title");
            b = params.get("body");
        }
    }
}
