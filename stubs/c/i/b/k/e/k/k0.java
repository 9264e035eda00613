// Plain stand-in for com.google.firebase.crashlytics.internal.common.CrashlyticsCore (R8 name
// c.i.b.k.e.k.k0): c_4 is its data collection arbiter, g its controller.
package c.i.b.k.e.k;

import com.google.firebase.FirebaseApp;

public final class k0 {
    public final q0 c_4;
    public final w g;

    public k0(FirebaseApp app) {
        c_4 = new q0(app);
        g = new w(app.applicationContext);
    }
}
