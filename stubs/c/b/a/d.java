// Stands for com.airbnb.lottie.LottieComposition (R8 name c.b.a.d).
package c.b.a;

import com.airbnb.lottie.LottieComposition;

public class d extends LottieComposition {
}
