// Stands for org.joda.time.format.DateTimeParserBucket (R8 name r.a.a.s.e): b(..) is
// computeMillis(resetFields, text); g and h are the zone and offset it parsed.
package r.a.a.s;

import java.util.Locale;

import org.joda.time.format.DateTimeParserBucket;

import r.a.a.g;

public final class e {
    final DateTimeParserBucket bucket;
    public g g;
    public Integer h;

    public e(long instantLocal, r.a.a.a chronology, Locale locale, Integer pivotYear, int defaultYear) {
        bucket = new DateTimeParserBucket(instantLocal, chronology.chronology, locale, pivotYear, defaultYear);
    }

    public long b(boolean resetFields, String text) {
        long millis = bucket.computeMillis(resetFields, text);
        g = bucket.getZone() == null ? null : new g(bucket.getZone());
        h = bucket.getOffsetInteger();
        return millis;
    }
}
