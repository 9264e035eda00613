// Plain stand-in for the Crashlytics controller's task that writes the user id (R8 name
// c.i.b.k.e.k.o_2).
package c.i.b.k.e.k;

import java.util.concurrent.Callable;

public final class o_2 implements Callable<Void> {
    private final w controller;
    private final e1 metadata;

    public o_2(w controller, e1 metadata) {
        this.controller = controller;
        this.metadata = metadata;
    }

    @Override
    public Void call() {
        controller.writtenUserId = metadata.a;
        return null;
    }
}
