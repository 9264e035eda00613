package k.b.i;

/**
 * Stand-in for the minified name of androidx.appcompat.widget.VectorEnabledTintResources: a is
 * sCompatVectorFromResourcesEnabled; k.b.c.g carries it to
 * AppCompatDelegate.setCompatVectorFromResourcesEnabled before each activity is created.
 */
public class a1 {
    public static boolean a;
}
