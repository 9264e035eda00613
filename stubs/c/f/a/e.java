// Stands for one of AHBottomNavigation's AHHelper animation listeners (R8 name c.f.a.e): moves the
// view's bottom margin to the animated value.
package c.f.a;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class e implements ValueAnimator.AnimatorUpdateListener {
    private final View view;

    public e(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin = (int) (float) (Float) animator.getAnimatedValue();
        view.requestLayout();
    }
}
