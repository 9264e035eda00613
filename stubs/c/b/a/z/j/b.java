// Stands for com.airbnb.lottie.model.animatable.AnimatableFloatValue (R8 name c.b.a.z.j.b).
package c.b.a.z.j;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

public class b extends AnimatableFloatValue {
    public b(List<c.b.a.d0.a<Float>> keyframes) {
        super(new ArrayList<>(keyframes));
    }
}
