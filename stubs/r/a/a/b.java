// Stands for org.joda.time.DateTime (R8 name r.a.a.b): a and b are its millis and chronology.
// v is withMillis, n getDayOfMonth, p getMonthOfYear, q getYear, r and s its dayOfMonth and monthOfYear
// properties (b.a: l getMaximumValue, p and q setCopy).
package r.a.a;

import java.io.Serializable;

import org.joda.time.DateTime;

public final class b implements Serializable {
    public final long a;
    public final r.a.a.a b;

    public b() {
        this(new DateTime());
    }

    public b(long millis, r.a.a.a chronology) {
        this(new DateTime(millis, chronology.chronology));
    }

    private b(DateTime dateTime) {
        a = dateTime.getMillis();
        b = new r.a.a.a(dateTime.getChronology());
    }

    public DateTime dateTime() {
        return new DateTime(a, b.chronology);
    }

    public b v(long millis) {
        return millis == a ? this : new b(millis, b);
    }

    public int n() {
        return dateTime().getDayOfMonth();
    }

    public int p() {
        return dateTime().getMonthOfYear();
    }

    public int q() {
        return dateTime().getYear();
    }

    public a r() {
        return new a(dateTime().dayOfMonth());
    }

    public a s() {
        return new a(dateTime().monthOfYear());
    }

    public static final class a {
        private final DateTime.Property property;

        a(DateTime.Property property) {
            this.property = property;
        }

        public int l() {
            return property.getMaximumValue();
        }

        public r.a.a.b p(int value) {
            return new r.a.a.b(property.setCopy(value));
        }

        public r.a.a.b q(String text) {
            return new r.a.a.b(property.setCopy(text));
        }
    }
}
