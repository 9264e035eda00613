// Stands for com.airbnb.lottie.model.animatable.AnimatableColorValue (R8 name c.b.a.z.j.a).
package c.b.a.z.j;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;

public class a extends AnimatableColorValue {
    public a(List<c.b.a.d0.a<Integer>> keyframes) {
        super(new ArrayList<>(keyframes));
    }
}
