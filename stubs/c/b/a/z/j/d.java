// Stands for com.airbnb.lottie.model.animatable.AnimatableIntegerValue (R8 name c.b.a.z.j.d).
package c.b.a.z.j;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;

public class d extends AnimatableIntegerValue {
    public d(List<c.b.a.d0.a<Integer>> keyframes) {
        super(new ArrayList<>(keyframes));
    }
}
