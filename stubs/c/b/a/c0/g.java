// Stands for com.airbnb.lottie.utils.Utils (R8 name c.b.a.c0.g): c() is dpScale().
package c.b.a.c0;

import com.airbnb.lottie.utils.Utils;

public final class g {
    public static float c() {
        return Utils.dpScale();
    }
}
