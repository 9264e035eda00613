// Stands for org.joda.time.format.DateTimeFormatter's private selectChronology (r.a.a.s.b):
// e(formatter, chronology) picks the chronology a parse starts from.
package r.a.a.s;

import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;
import org.joda.time.format.DateTimeFormatter;

public final class b {
    private b() {
    }

    /** selectChronology(chronology) */
    public static Chronology e(DateTimeFormatter formatter, Chronology chronology) {
        Chronology chrono = DateTimeUtils.getChronology(chronology);
        if (formatter.getChronology() != null) {
            chrono = formatter.getChronology();
        }
        if (formatter.getZone() != null) {
            chrono = chrono.withZone(formatter.getZone());
        }
        return chrono;
    }
}
