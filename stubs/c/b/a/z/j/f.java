// Stands for com.airbnb.lottie.model.animatable.AnimatablePointValue (R8 name c.b.a.z.j.f).
package c.b.a.z.j;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.model.animatable.AnimatablePointValue;

public class f extends AnimatablePointValue {
    public f(List<c.b.a.d0.a<android.graphics.PointF>> keyframes) {
        super(new ArrayList<>(keyframes));
    }
}
