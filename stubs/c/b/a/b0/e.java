// Stands for com.airbnb.lottie.parser.ColorParser (R8 name c.b.a.b0.e): a is its INSTANCE.
package c.b.a.b0;

import com.airbnb.lottie.parser.ColorParser;

public final class e {
    public static final g0<Integer> a = new g0<>(ColorParser.INSTANCE);
}
