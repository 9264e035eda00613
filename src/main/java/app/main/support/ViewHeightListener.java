/*
 * Animator listener that copies each animated value into the view's layout height in pixels. The
 * animator must yield Integer values, or the cast throws ClassCastException.
 */
package app.main.support;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class ViewHeightListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public ViewHeightListener(View progressBar) {
        this.view = progressBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int val = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = val;
        // Reassigning the params requests a new layout; changing height alone would not redraw.
        view.setLayoutParams(layoutParams);
    }
}
