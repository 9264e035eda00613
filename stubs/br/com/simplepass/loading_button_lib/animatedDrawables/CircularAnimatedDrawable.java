// Part of the CircularProgressButton replacement: the spinner, CircularAnimatedDrawable, an arc
// that turns (angleAnimator) while its sweep grows and shrinks (sweepAnimator), fading in
// (alphaAnimator); animatorSet plays the turn and the sweep together.
package br.com.simplepass.loading_button_lib.animatedDrawables;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Draws a stroked arc inset by half its stroke width inside its bounds. The arc starts at the
 * current turning angle and spans 30 degrees plus the current sweep. start fades the paint in and
 * runs the turn and the sweep together, and stop cancels every animator. Only the turn's updates
 * invalidate the view, and each redraw also picks up the latest sweep.
 */
public class CircularAnimatedDrawable extends Drawable implements Animatable {
    public ValueAnimator angleAnimator;
    public ValueAnimator sweepAnimator;
    public ValueAnimator alphaAnimator;
    public AnimatorSet animatorSet;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float angle;
    private float sweep;
    private boolean running;

    public CircularAnimatedDrawable(View view, int color, float strokeWidth) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        angleAnimator = ValueAnimator.ofFloat(0f, 360f);
        angleAnimator.setDuration(2000);
        angleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        angleAnimator.setInterpolator(new LinearInterpolator());
        angleAnimator.addUpdateListener(animator -> {
            angle = (Float) animator.getAnimatedValue();
            view.invalidate();
        });
        sweepAnimator = ValueAnimator.ofFloat(0f, 300f);
        sweepAnimator.setDuration(700);
        sweepAnimator.setRepeatCount(ValueAnimator.INFINITE);
        sweepAnimator.setRepeatMode(ValueAnimator.REVERSE);
        sweepAnimator.addUpdateListener(animator -> sweep = (Float) animator.getAnimatedValue());
        alphaAnimator = ValueAnimator.ofInt(0, 255);
        alphaAnimator.setDuration(200);
        alphaAnimator.addUpdateListener(animator -> paint.setAlpha((Integer) animator.getAnimatedValue()));
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(angleAnimator, sweepAnimator);
    }

    @Override
    public void start() {
        running = true;
        alphaAnimator.start();
        animatorSet.start();
    }

    @Override
    public void stop() {
        running = false;
        android.animation.Animator[] animators = {angleAnimator, sweepAnimator, alphaAnimator, animatorSet};
        for (android.animation.Animator animator : animators) {
            if (animator != null) {
                animator.cancel();
            }
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2;
        oval.set(getBounds());
        oval.inset(inset, inset);
        canvas.drawArc(oval, angle, 30f + sweep, false, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
