// Stands for one of AHBottomNavigation's AHHelper animation listeners (R8 name c.f.a.k_2): tints
// the drawable with the animated colour and shows it in the image view.
package c.f.a;

import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class k_2 implements ValueAnimator.AnimatorUpdateListener {
    private final ImageView imageView;
    private final Drawable drawable;
    private final boolean forceTint;

    public k_2(ImageView imageView, Drawable drawable, boolean forceTint) {
        this.imageView = imageView;
        this.drawable = drawable;
        this.forceTint = forceTint;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int color = (Integer) animator.getAnimatedValue();
        Drawable tinted = drawable.mutate();
        if (forceTint) {
            tinted.clearColorFilter();
            tinted.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } else {
            tinted.setTint(color);
        }
        imageView.setImageDrawable(tinted);
        imageView.requestLayout();
    }
}
