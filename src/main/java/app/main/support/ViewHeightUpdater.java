/*
 * Update listener that sets the view's layout height to each Integer the animator produces, e.g. 0
 * up to 48 grows the view step by step. A non-Integer value throws ClassCastException.
 */
package app.main.support;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class ViewHeightUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public ViewHeightUpdater(View percentageView) {
        this.view = percentageView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int val = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = val;
        // setLayoutParams triggers the re-layout that makes each new height appear.
        view.setLayoutParams(layoutParams);
    }
}
