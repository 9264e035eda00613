// Stands for one of AHBottomNavigation's AHHelper animation listeners (R8 name c.f.a.h): sets the
// view's alpha to the animated value.
package c.f.a;

import android.animation.ValueAnimator;
import android.view.View;

public class h implements ValueAnimator.AnimatorUpdateListener {
    private final View view;

    public h(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        view.setAlpha((Float) animator.getAnimatedValue());
    }
}
