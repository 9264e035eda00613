// Stands for one of AHBottomNavigation's AHHelper animation listeners (R8 name c.f.a.i): sets the
// text colour to the animated colour.
package c.f.a;

import android.animation.ValueAnimator;
import android.widget.TextView;

public class i implements ValueAnimator.AnimatorUpdateListener {
    private final TextView textView;

    public i(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        textView.setTextColor((Integer) animator.getAnimatedValue());
    }
}
