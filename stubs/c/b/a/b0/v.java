// Stands for com.airbnb.lottie.parser.PointFParser (R8 name c.b.a.b0.v): a is its INSTANCE.
package c.b.a.b0;

import com.airbnb.lottie.parser.PointFParser;

public final class v {
    public static final g0<android.graphics.PointF> a = new g0<>(PointFParser.INSTANCE);
}
