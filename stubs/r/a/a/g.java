// Stands for org.joda.time.DateTimeZone (R8 name r.a.a.g): b is UTC, z(offset) prints an offset,
// c(id, offset) is the fixed-offset zone.
package r.a.a;

import java.io.Serializable;

import org.joda.time.DateTimeZone;
import org.joda.time.tz.FixedDateTimeZone;

public final class g implements Serializable {
    public static final g b = new g(DateTimeZone.UTC);

    public final DateTimeZone zone;

    public g(DateTimeZone zone) {
        this.zone = zone;
    }

    /** printOffset: "+hh:mm", with ":ss" and ".SSS" when needed */
    public static String z(int offset) {
        StringBuilder text = new StringBuilder(offset >= 0 ? "+" : "-");
        offset = Math.abs(offset);
        text.append(String.format("%02d:%02d", offset / 3_600_000, offset / 60_000 % 60));
        int seconds = offset / 1000 % 60;
        int millis = offset % 1000;
        if (seconds != 0 || millis != 0) {
            text.append(String.format(":%02d", seconds));
            if (millis != 0) {
                text.append(String.format(".%03d", millis));
            }
        }
        return text.toString();
    }

    /** fixedOffsetZone(id, offset) */
    public static g c(String id, int offset) {
        return offset == 0 ? b : new g(new FixedDateTimeZone(id, null, offset, offset));
    }
}
