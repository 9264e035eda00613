// Stands for org.joda.time.format.DateTimeFormatter (R8 name r.a.a.s.b): the code reads its parser
// b, locale c, offsetParsed d, zone f, pivotYear g_2 and defaultYear h, and calls
// selectChronology (e); b(..) and c(..) print an instant and a local date.
package r.a.a.s;

import java.util.Locale;

import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;
import org.joda.time.format.DateTimeFormatter;

import r.a.a.g;
import r.a.a.k_2;

public final class b {
    public final DateTimeFormatter formatter;
    public final j b;
    public final Locale c;
    public final boolean d;
    public final g f;
    public final Integer g_2;
    public final int h;

    b(DateTimeFormatter formatter) {
        this.formatter = formatter;
        b = formatter.getParser() == null ? null : new j(formatter.getParser());
        c = formatter.getLocale();
        d = formatter.isOffsetParsed();
        f = formatter.getZone() == null ? null : new g(formatter.getZone());
        g_2 = formatter.getPivotYear();
        h = formatter.getDefaultYear();
    }

    public String b(r.a.a.b instant) {
        return formatter.print(instant.dateTime());
    }

    public String c(k_2 date) {
        return formatter.print(date.date);
    }

    /** selectChronology(chronology) */
    public r.a.a.a e(r.a.a.a chronology) {
        Chronology chrono = DateTimeUtils.getChronology(chronology == null ? null : chronology.chronology);
        if (formatter.getChronology() != null) {
            chrono = formatter.getChronology();
        }
        if (formatter.getZone() != null) {
            chrono = chrono.withZone(formatter.getZone());
        }
        return new r.a.a.a(chrono);
    }
}
