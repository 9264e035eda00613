// Stands for one of AHBottomNavigation's AHHelper animation listeners (R8 name c.f.a.g): sets the
// text size (pixels) to the animated value.
package c.f.a;

import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.widget.TextView;

public class g implements ValueAnimator.AnimatorUpdateListener {
    private final TextView textView;

    public g(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) animator.getAnimatedValue());
    }
}
