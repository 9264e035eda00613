// Stands for com.airbnb.lottie.value.Keyframe (R8 name c.b.a.d0.a): a copy of a real keyframe.
package c.b.a.d0;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.value.Keyframe;

public class a<T> extends Keyframe<T> {
    public a(LottieComposition composition, Keyframe<T> keyframe) {
        super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.startFrame,
                keyframe.endFrame);
        pathCp1 = keyframe.pathCp1;
        pathCp2 = keyframe.pathCp2;
    }
}
