// Stands for okhttp3.Call (R8 name p.f): wraps the real call.
package p;

public class f {
    public final okhttp3.Call call;

    public f(okhttp3.Call call) {
        this.call = call;
    }

    public void cancel() {
        call.cancel();
    }

    /** isCanceled() */
    public boolean t0() {
        return call.isCanceled();
    }
}
