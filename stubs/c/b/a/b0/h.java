// Stands for com.airbnb.lottie.parser.FloatParser (R8 name c.b.a.b0.h): a is its INSTANCE.
package c.b.a.b0;

import com.airbnb.lottie.parser.FloatParser;

public final class h {
    public static final g0<Float> a = new g0<>(FloatParser.INSTANCE);
}
