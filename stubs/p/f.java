// Stand-in for the minified name of okhttp3.Call; hands on to the real call.
package p;

public class f {
    public final okhttp3.Call raw;

    public f(okhttp3.Call raw) {
        this.raw = raw;
    }

    public void cancel() {
        raw.cancel();
    }

    public boolean isCanceled() {
        return raw.isCanceled();
    }

    /** isCanceled() under its minified name */
    public boolean t0() {
        return raw.isCanceled();
    }
}
