// Small working replacement for CircularProgressButton (loading-button-android, not served by
// Maven Central): a button that shows a spinning arc while loading (d(), startAnimation), goes
// back to its text (c(), revertAnimation), or fills with a colour and shows a done bitmap
// (a(..), doneLoadingAnimation). f_3 is the spinner drawable, g the fill ("reveal") drawable.
package br.com.simplepass.loading_button_lib.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CircularProgressButton extends AppCompatButton {
    private enum State { IDLE, PROGRESS, DONE }

    public l.a.a.a.b.e f_3;
    public l.a.a.a.b.i g;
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

    /** startAnimation() */
    public void d() {
        if (state != State.IDLE) {
            return;
        }
        idleText = getText();
        setText("");
        setClickable(false);
        state = State.PROGRESS;
        f_3 = new l.a.a.a.b.e(this, getCurrentTextColor(), getResources().getDisplayMetrics().density * 3);
        f_3.start();
        invalidate();
    }

    /** revertAnimation() */
    public void c() {
        if (f_3 != null) {
            f_3.stop();
        }
        if (g != null) {
            g.stop();
        }
        if (state != State.IDLE) {
            setText(idleText);
            setClickable(true);
            state = State.IDLE;
        }
        invalidate();
    }

    /** doneLoadingAnimation(fillColor, bitmap) */
    public void a(int fillColor, Bitmap bitmap) {
        if (f_3 != null) {
            f_3.stop();
        }
        if (state == State.IDLE) {
            idleText = getText();
            setText("");
            setClickable(false);
        }
        state = State.DONE;
        g = new l.a.a.a.b.i(this, fillColor, bitmap);
        g.start();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (state == State.PROGRESS && f_3 != null) {
            int size = Math.min(getWidth(), getHeight()) - getPaddingTop() - getPaddingBottom();
            int left = (getWidth() - size) / 2;
            int top = (getHeight() - size) / 2;
            f_3.setBounds(left, top, left + size, top + size);
            f_3.draw(canvas);
        } else if (state == State.DONE && g != null) {
            g.setBounds(0, 0, getWidth(), getHeight());
            g.draw(canvas);
        }
    }
}
