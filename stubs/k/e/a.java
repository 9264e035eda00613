package k.e;

/** Stand-in for the minified name of androidx.collection.ArrayMap; it is one. */
public class a<K, V> extends androidx.collection.ArrayMap<K, V> {
}
