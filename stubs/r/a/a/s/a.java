// Stands for org.joda.time.format.DateTimeFormat (R8 name r.a.a.s.a): a is forPattern.
package r.a.a.s;

import org.joda.time.format.DateTimeFormat;

public final class a {
    public static b a(String pattern) {
        return new b(DateTimeFormat.forPattern(pattern));
    }
}
