// Stands for com.airbnb.lottie.parser.IntegerParser (R8 name c.b.a.b0.n_2): a is its INSTANCE.
package c.b.a.b0;

import com.airbnb.lottie.parser.IntegerParser;

public final class n_2 {
    public static final g0<Integer> a = new g0<>(IntegerParser.INSTANCE);
}
