// Stands for org.joda.time.format.InternalParser (R8 name r.a.a.s.j): hands parseInto on to the
// formatter's real parser.
package r.a.a.s;

import org.joda.time.format.DateTimeParser;

public final class j {
    private final DateTimeParser parser;

    j(DateTimeParser parser) {
        this.parser = parser;
    }

    public int parseInto(e bucket, String text, int position) {
        return parser.parseInto(bucket.bucket, text, position);
    }
}
