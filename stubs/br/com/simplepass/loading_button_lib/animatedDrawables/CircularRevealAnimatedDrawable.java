// Part of the CircularProgressButton replacement: the done state, CircularRevealAnimatedDrawable, a
// circle of the fill colour growing from the centre (revealAnimator) over the button, then the
// done bitmap in its middle.
package br.com.simplepass.loading_button_lib.animatedDrawables;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public class CircularRevealAnimatedDrawable extends Drawable {
    public ValueAnimator revealAnimator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Bitmap bitmap;
    private float progress;

    public CircularRevealAnimatedDrawable(View view, int fillColor, Bitmap bitmap) {
        this.bitmap = bitmap;
        paint.setColor(fillColor);
        revealAnimator = ValueAnimator.ofFloat(0f, 1f);
        revealAnimator.setDuration(400);
        revealAnimator.addUpdateListener(animator -> {
            progress = (Float) animator.getAnimatedValue();
            view.invalidate();
        });
    }

    public void start() {
        revealAnimator.start();
    }

    public void stop() {
        if (revealAnimator != null) {
            revealAnimator.cancel();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = (float) Math.hypot(bounds.width(), bounds.height()) / 2 * progress;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
        if (progress >= 1f && bitmap != null) {
            int size = bounds.height() * 3 / 5;
            int left = bounds.centerX() - size / 2;
            int top = bounds.centerY() - size / 2;
            canvas.drawBitmap(bitmap, null, new Rect(left, top, left + size, top + size), null);
        }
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
