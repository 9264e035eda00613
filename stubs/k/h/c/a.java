package k.h.c;

/**
 * Stand-in for the short name the code uses for androidx.core.content.ContextCompat: the field a
 * is its lock (sLock), read by inlined code.
 */
public class a {
    public static final Object a = new Object();
}
