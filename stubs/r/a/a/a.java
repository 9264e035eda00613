// Stands for org.joda.time.Chronology (R8 name r.a.a.a): wraps the real chronology. a0 is
// withZone; e, l, v, G, J, b0 are its dayOfMonth, dayOfYear, hourOfDay, minuteOfHour,
// monthOfYear and year fields.
package r.a.a;

import java.io.Serializable;

import org.joda.time.Chronology;

public class a implements Serializable {
    public final Chronology chronology;

    public a(Chronology chronology) {
        this.chronology = chronology;
    }

    public a a0(g zone) {
        return new a(chronology.withZone(zone.zone));
    }

    public c e() {
        return new c(chronology.dayOfMonth());
    }

    public c l() {
        return new c(chronology.dayOfYear());
    }

    public c v() {
        return new c(chronology.hourOfDay());
    }

    public c G() {
        return new c(chronology.minuteOfHour());
    }

    public c J() {
        return new c(chronology.monthOfYear());
    }

    public c b0() {
        return new c(chronology.year());
    }
}
