// Stands for org.joda.time.DateTimeUtils (R8 name r.a.a.e) and its MillisProvider (e.a): a(..) is
// getChronology(chronology), the field a the system millis provider.
package r.a.a;

import org.joda.time.DateTimeUtils;

public final class e {
    public static final a a = DateTimeUtils.SYSTEM_MILLIS_PROVIDER::getMillis;

    public static r.a.a.a a(r.a.a.a chronology) {
        return new r.a.a.a(DateTimeUtils.getChronology(chronology == null ? null : chronology.chronology));
    }

    public interface a extends DateTimeUtils.MillisProvider {
    }
}
