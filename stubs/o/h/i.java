// Stands for kotlin.collections.EmptyMap (R8 name o.h.i): a is its instance.
package o.h;

import java.util.Map;

public final class i {
    public static final Map<Object, Object> a = kotlin.collections.MapsKt.emptyMap();
}
