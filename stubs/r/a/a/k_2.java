// Stands for org.joda.time.LocalDate (R8 name r.a.a.k_2): a_4 is its local millis, b its UTC
// chronology.
package r.a.a;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public final class k_2 {
    /** DATE_DURATION_TYPES (only read) */
    public static final Object d = null;

    public final LocalDate date;
    public final long a_4;
    public final r.a.a.a b;

    public k_2(long instant, r.a.a.a chronology) {
        date = new LocalDate(instant, chronology.chronology);
        a_4 = date.toDateTimeAtStartOfDay(DateTimeZone.UTC).getMillis();
        b = new r.a.a.a(date.getChronology());
    }
}
