// Stands for kotlin.collections.MapsKt (R8 name o.h.e): r is toMutableMap.
package o.h;

import java.util.Map;

public final class e {
    public static <K, V> Map<K, V> r(Map<? extends K, ? extends V> map) {
        return kotlin.collections.MapsKt.toMutableMap(map);
    }
}
