package k.h.b;

/**
 * Stand-in for the minified name of androidx.core.app.ActivityCompat: a_2 is its
 * RequestPermissionsRequestCodeValidator (the minified activities, k.m.b.d, are validators).
 */
public class a {
    public interface a_2 extends androidx.core.app.ActivityCompat.RequestPermissionsRequestCodeValidator {
    }
}
