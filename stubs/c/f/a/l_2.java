// Stands for one of AHBottomNavigation's AHHelper animation listeners (R8 name c.f.a.l_2): sets the
// view's width to the animated value.
package c.f.a;

import android.animation.ValueAnimator;
import android.view.View;

public class l_2 implements ValueAnimator.AnimatorUpdateListener {
    private final View view;

    public l_2(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        view.getLayoutParams().width = Math.round((Float) animator.getAnimatedValue());
        view.requestLayout();
    }
}
