// Part of the CircularProgressButton replacement: the spinner (CircularAnimatedDrawable, R8 name
// l.a.a.a.b.e), an arc that turns (a) while its sweep grows and shrinks (b), fading in (c); d plays
// a and b together.
package l.a.a.a.b;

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

public class e extends Drawable implements Animatable {
    public ValueAnimator a;
    public ValueAnimator b;
    public ValueAnimator c;
    public AnimatorSet d;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float angle;
    private float sweep;
    private boolean running;

    public e(View view, int color, float strokeWidth) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        a = ValueAnimator.ofFloat(0f, 360f);
        a.setDuration(2000);
        a.setRepeatCount(ValueAnimator.INFINITE);
        a.setInterpolator(new LinearInterpolator());
        a.addUpdateListener(animator -> {
            angle = (Float) animator.getAnimatedValue();
            view.invalidate();
        });
        b = ValueAnimator.ofFloat(0f, 300f);
        b.setDuration(700);
        b.setRepeatCount(ValueAnimator.INFINITE);
        b.setRepeatMode(ValueAnimator.REVERSE);
        b.addUpdateListener(animator -> sweep = (Float) animator.getAnimatedValue());
        c = ValueAnimator.ofInt(0, 255);
        c.setDuration(200);
        c.addUpdateListener(animator -> paint.setAlpha((Integer) animator.getAnimatedValue()));
        d = new AnimatorSet();
        d.playTogether(a, b);
    }

    @Override
    public void start() {
        running = true;
        c.start();
        d.start();
    }

    @Override
    public void stop() {
        running = false;
        for (android.animation.Animator animator : new android.animation.Animator[]{a, b, c, d}) {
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
