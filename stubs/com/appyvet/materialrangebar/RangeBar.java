// Small working replacement for MaterialRangeBar's RangeBar (not served by Maven Central): a bar
// with two pins on the ticks from tickStart to tickEnd; dragging moves the nearer pin and tells
// the listener the pins' indices and values.
package com.appyvet.materialrangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float tickStart = 0f;
    private float tickEnd = 5f;
    private float tickInterval = 1f;
    private int leftIndex;
    private int rightIndex = tickCount() - 1;
    /**
     * Bar and pin colors are fixed in this stub, while the library's RangeBar lets them be set.
     */
    private final int barColor = 0xFFCCCCCC;
    private final int pinColor = 0xFF0099CC;
    private OnRangeBarChangeListener listener;

    public RangeBar(Context context) {
        this(context, null);
    }

    /**
     * The attributes are only handed to View here, so XML settings such as tick bounds or colors
     * have no effect, unlike the library's RangeBar, which reads its own attributes.
     */
    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    private int tickCount() {
        return (int) ((tickEnd - tickStart) / tickInterval) + 1;
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    public void setTickStart(float tickStart) {
        this.tickStart = tickStart;
        resetPins();
    }

    public void setTickEnd(float tickEnd) {
        this.tickEnd = tickEnd;
        resetPins();
    }

    public void setTickInterval(float tickInterval) {
        this.tickInterval = tickInterval;
        resetPins();
    }

    private void resetPins() {
        leftIndex = 0;
        rightIndex = tickCount() - 1;
        invalidate();
    }

    private String pinValue(int index) {
        float value = index == tickCount() - 1 ? tickEnd : tickStart + index * tickInterval;
        return value == Math.ceil(value) ? String.valueOf((int) value) : String.valueOf(value);
    }

    /** setRangePinsByValue(left, right): the values must lie within tickStart..tickEnd */
    public void setRangePinsByValue(float leftPinValue, float rightPinValue) {
        if (leftPinValue > rightPinValue || leftPinValue < tickStart || rightPinValue > tickEnd) {
            throw new IllegalArgumentException("Pin value left or right is out of bounds. Check that it is greater than the minimum ("
                    + tickStart + ") and less than the maximum value (" + tickEnd + ")");
        }
        setPins((int) ((leftPinValue - tickStart) / tickInterval), (int) ((rightPinValue - tickStart) / tickInterval));
    }

    private void setPins(int left, int right) {
        leftIndex = left;
        rightIndex = right;
        invalidate();
        if (listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex, pinValue(leftIndex), pinValue(rightIndex));
        }
    }

    private float barLeft() {
        return getPaddingLeft() + 12 * density;
    }

    private float barWidth() {
        return getWidth() - getPaddingRight() - 12 * density - barLeft();
    }

    private float xOf(int index) {
        int last = Math.max(1, tickCount() - 1);
        return barLeft() + barWidth() * index / last;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (48 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * Only the bar, the selected span and two plain circles are drawn; the library's tick marks
     * and the value labels on its pins are not.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(2 * density);
        paint.setColor(barColor);
        canvas.drawLine(barLeft(), y, barLeft() + barWidth(), y, paint);
        paint.setColor(pinColor);
        canvas.drawLine(xOf(leftIndex), y, xOf(rightIndex), y, paint);
        canvas.drawCircle(xOf(leftIndex), y, 8 * density, paint);
        canvas.drawCircle(xOf(rightIndex), y, 8 * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            int last = tickCount() - 1;
            int index = Math.round((event.getX() - barLeft()) / barWidth() * last);
            index = Math.max(0, Math.min(last, index));
            boolean moveLeft = Math.abs(index - leftIndex) <= Math.abs(index - rightIndex) && index <= rightIndex;
            int left = moveLeft ? index : leftIndex;
            int right = moveLeft ? rightIndex : Math.max(index, leftIndex);
            if (left != leftIndex || right != rightIndex) {
                setPins(left, right);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
