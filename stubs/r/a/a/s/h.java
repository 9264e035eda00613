// Stands for org.joda.time.format.FormatUtils (R8 name r.a.a.s.h): c(text, errorPos) is
// createErrorMessage, the message of a failed parse.
package r.a.a.s;

public final class h {
    public static String c(String text, int errorPos) {
        String sample = text.length() <= 35 ? text : text.substring(0, 32) + "...";
        if (errorPos <= 0) {
            return "Invalid format: \"" + sample + '"';
        }
        if (errorPos >= text.length()) {
            return "Invalid format: \"" + sample + "\" is too short";
        }
        return "Invalid format: \"" + sample + "\" is malformed at \"" + text.substring(errorPos) + '"';
    }
}
