// Small working replacement for CircularProgressButton (loading-button-android, not served by
// Maven Central): a button that shows a spinning arc while loading (startAnimation), goes back to
// its text (revertAnimation), or fills with a colour and shows a done bitmap (doneLoadingAnimation).
// animatedDrawable is the spinner drawable, revealDrawable the fill drawable.
package br.com.simplepass.loading_button_lib.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import br.com.simplepass.loading_button_lib.animatedDrawables.CircularAnimatedDrawable;
import br.com.simplepass.loading_button_lib.animatedDrawables.CircularRevealAnimatedDrawable;

public class CircularProgressButton extends AppCompatButton {
    private enum State { IDLE, PROGRESS, DONE }

    public CircularAnimatedDrawable animatedDrawable;
    public CircularRevealAnimatedDrawable revealDrawable;
    private State state = State.IDLE;
    private CharSequence idleText;

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only blanks the text and draws the spinner inside the unchanged button, whereas the library
     * first morphs the button into a circle.
     */
    public void startAnimation() {
        if (state != State.IDLE) {
            return;
        }
        idleText = getText();
        setText("");
        setClickable(false);
        state = State.PROGRESS;
        animatedDrawable = new CircularAnimatedDrawable(this, getCurrentTextColor(), getResources().getDisplayMetrics().density * 3);
        animatedDrawable.start();
        invalidate();
    }

    /**
     * Restores the text and clickability at once, whereas the library morphs the circle back into
     * the button's shape.
     */
    public void revertAnimation() {
        if (animatedDrawable != null) {
            animatedDrawable.stop();
        }
        if (revealDrawable != null) {
            revealDrawable.stop();
        }
        if (state != State.IDLE) {
            setText(idleText);
            setClickable(true);
            state = State.IDLE;
        }
        invalidate();
    }

    public void doneLoadingAnimation(int fillColor, Bitmap bitmap) {
        if (animatedDrawable != null) {
            animatedDrawable.stop();
        }
        if (state == State.IDLE) {
            idleText = getText();
            setText("");
            setClickable(false);
        }
        state = State.DONE;
        revealDrawable = new CircularRevealAnimatedDrawable(this, fillColor, bitmap);
        revealDrawable.start();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (state == State.PROGRESS && animatedDrawable != null) {
            int size = Math.min(getWidth(), getHeight()) - getPaddingTop() - getPaddingBottom();
            int left = (getWidth() - size) / 2;
            int top = (getHeight() - size) / 2;
            animatedDrawable.setBounds(left, top, left + size, top + size);
            animatedDrawable.draw(canvas);
        } else if (state == State.DONE && revealDrawable != null) {
            revealDrawable.setBounds(0, 0, getWidth(), getHeight());
            revealDrawable.draw(canvas);
        }
    }
}
