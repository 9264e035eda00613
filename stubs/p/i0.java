// Stands for okhttp3.RequestBody (R8 name p.i0): wraps the real body.
package p;

public final class i0 {
    public final okhttp3.RequestBody body;

    public i0(okhttp3.RequestBody body) {
        this.body = body;
    }
}
