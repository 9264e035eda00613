// Stands for one of AHBottomNavigation's AHHelper animation listeners (R8 name c.f.a.j): sets the
// view's background to the animated colour.
package c.f.a;

import android.animation.ValueAnimator;
import android.view.View;

public class j implements ValueAnimator.AnimatorUpdateListener {
    private final View view;

    public j(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        view.setBackgroundColor((Integer) animator.getAnimatedValue());
    }
}
