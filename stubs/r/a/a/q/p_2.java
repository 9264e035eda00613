// Stands for org.joda.time.chrono.ISOChronology (R8 name r.a.a.q.p_2): g0() is getInstance().
package r.a.a.q;

import org.joda.time.chrono.ISOChronology;

public final class p_2 extends r.a.a.a {
    private p_2() {
        super(ISOChronology.getInstance());
    }

    public static p_2 g0() {
        return new p_2();
    }
}
