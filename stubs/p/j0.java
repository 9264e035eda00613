// Stand-in for the minified name of okhttp3.Response: the fields the app reads, from a real response.
package p;

public class j0 {
    public final okhttp3.Response raw;
    /** the status code */
    public final int e_3;
    /** the time the response was received, in ms */
    public final long m;

    public j0(okhttp3.Response raw) {
        this.raw = raw;
        this.e_3 = raw.code();
        this.m = raw.receivedResponseAtMillis();
    }
}
