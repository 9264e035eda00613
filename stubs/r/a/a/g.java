// Stands for org.joda.time.DateTimeZone's private helpers (r.a.a.g): z(offset) is
// printOffset, c(id, offset) is fixedOffsetZone.
package r.a.a;

import org.joda.time.DateTimeZone;
import org.joda.time.tz.FixedDateTimeZone;

public final class g {
    private g() {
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
    public static DateTimeZone c(String id, int offset) {
        return offset == 0 ? DateTimeZone.UTC : new FixedDateTimeZone(id, null, offset, offset);
    }
}
