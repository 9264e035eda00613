// Stands for one of AHBottomNavigation's AHHelper animation listeners (R8 name c.f.a.f): moves the
// view's top margin to the animated value.
package c.f.a;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class f implements ValueAnimator.AnimatorUpdateListener {
    private final View view;

    public f(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = (int) (float) (Float) animator.getAnimatedValue();
        view.requestLayout();
    }
}
