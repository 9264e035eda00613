// Stands for com.airbnb.lottie.parser.KeyframesParser (R8 name c.b.a.b0.q_2): a(..) is its
// parse(reader, composition, scale, valueParser), which lottie keeps package-private, so it is
// reached by reflection.
package c.b.a.b0;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

public final class q_2 {
    @SuppressWarnings("unchecked")
    public static <T> List<Keyframe<T>> a(JsonReader reader, LottieComposition composition, float scale,
            g0<T> valueParser) throws c.b.a.b0.h0.b {
        try {
            Class<?> parserType = Class.forName("com.airbnb.lottie.parser.ValueParser");
            Method parse = Class.forName("com.airbnb.lottie.parser.KeyframesParser").getDeclaredMethod("parse",
                    JsonReader.class, LottieComposition.class, float.class, parserType);
            parse.setAccessible(true);
            return (List<Keyframe<T>>) parse.invoke(null, reader, composition, scale, valueParser.parser);
        } catch (InvocationTargetException e) {
            // Every exception that parse throws, runtime ones included, comes out here wrapped in
            // b, whereas lottie's own parse throws its IOException unwrapped.
            throw new c.b.a.b0.h0.b(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
