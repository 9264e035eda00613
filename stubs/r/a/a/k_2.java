// Stands for org.joda.time.LocalDate (r.a.a.k_2) where the code reads its private fields:
// a_4 is its local millis, b its UTC chronology; it prints as the date it holds.
package r.a.a;

import org.joda.time.Chronology;
import org.joda.time.DateTimeField;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.base.AbstractPartial;

public final class k_2 extends AbstractPartial {
    /** DATE_DURATION_TYPES (only read) */
    public static final Object d = null;

    public final LocalDate date;
    public final long a_4;
    public final Chronology b;

    public k_2(long instant, Chronology chronology) {
        date = new LocalDate(instant, chronology);
        a_4 = date.toDateTimeAtStartOfDay(DateTimeZone.UTC).getMillis();
        b = date.getChronology();
    }

    @Override
    public int size() {
        return date.size();
    }

    @Override
    protected DateTimeField getField(int index, Chronology chronology) {
        return date.getFieldType(index).getField(chronology);
    }

    @Override
    public int getValue(int index) {
        return date.getValue(index);
    }

    @Override
    public Chronology getChronology() {
        return date.getChronology();
    }
}
