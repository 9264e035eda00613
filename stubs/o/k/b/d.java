// Stands for kotlin.jvm.internal.Intrinsics (R8 name o.k.b.d).
package o.k.b;

import kotlin.jvm.internal.Intrinsics;

public final class d {
    /** areEqual */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** throwNpe */
    public static void d() {
        Intrinsics.throwNpe();
    }

    /** the null-parameter check: throws for the named parameter */
    public static void e(String parameterName) {
        Intrinsics.checkNotNullParameter(null, parameterName);
    }
}
