package k.r;

/** Stand-in for the minified name of androidx.multidex.MultiDexApplication; it is one. */
public class b extends androidx.multidex.MultiDexApplication {
}
