// Plain stand-in for the Crashlytics controller's task that writes the custom keys (R8 name
// c.i.b.k.e.k.p_2).
package c.i.b.k.e.k;

import java.util.Map;
import java.util.concurrent.Callable;

public final class p_2 implements Callable<Void> {
    private final w controller;
    private final Map<String, String> keys;

    public p_2(w controller, Map<String, String> keys) {
        this.controller = controller;
        this.keys = keys;
    }

    @Override
    public Void call() {
        controller.writtenKeys = keys;
        return null;
    }
}
