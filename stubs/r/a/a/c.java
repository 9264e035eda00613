// Stands for org.joda.time.DateTimeField (R8 name r.a.a.c): J and K are set(instant, value),
// b is get(instant), I is roundFloor(instant).
package r.a.a;

import java.util.Locale;

import org.joda.time.DateTimeField;

public final class c {
    private final DateTimeField field;

    c(DateTimeField field) {
        this.field = field;
    }

    public long J(long instant, int value) {
        return field.set(instant, value);
    }

    public long K(long instant, String text, Locale locale) {
        return field.set(instant, text, locale);
    }

    public int b(long instant) {
        return field.get(instant);
    }

    public long I(long instant) {
        return field.roundFloor(instant);
    }
}
