// Stands for okhttp3.Response (R8 name p.j0): wraps the real response with the two fields the
// code reads.
package p;

public final class j0 {
    public final okhttp3.Response response;
    /** code */
    public final int e_3;
    /** receivedResponseAtMillis */
    public final long m;

    public j0(okhttp3.Response response) {
        this.response = response;
        e_3 = response.code();
        m = response.receivedResponseAtMillis();
    }
}
