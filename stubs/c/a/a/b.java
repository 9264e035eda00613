// Part of the Fetch replacement (Fetch2 is not served by Maven Central): Download (R8 name
// c.a.a.b), one request's transfer; C() is getProgress(), the percentage done (-1 while unknown).
package c.a.a;

public class b {
    public final r_2 request;
    volatile long downloaded;
    volatile long total = -1;

    b(r_2 request) {
        this.request = request;
    }

    public int C() {
        if (total < 1) {
            return -1;
        }
        if (downloaded >= total) {
            return 100;
        }
        return (int) (downloaded * 100 / total);
    }
}
