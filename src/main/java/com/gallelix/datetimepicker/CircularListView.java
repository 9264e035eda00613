/*
 * Draws a wheel of PickerItem values and turns vertical drags into selection changes. Finger
 * movement builds up in offset; each whole row of it shifts selectedIndex through wrap, and the
 * rest stays in offset, which onDraw adds to every row's y. Code that sets selectedIndex directly
 * must call onSelectionChanged afterwards, since only that clears offset and redraws. wrap needs a
 * non-empty list, so move and onDraw both return early on an empty one.
 */
package com.gallelix.datetimepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.picker.core.ItemListener;
import app.picker.core.PickerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of picker items that wraps around at both ends. The selected item sits in the middle,
 * two neighbours show above and below. Dragging moves the selection one row at a time and tells
 * the listener (onItemChanged); lifting the finger ends the move (onItemSelected). A tap on a
 * neighbour moves it to the middle.
 */
public class CircularListView extends View {
    /**
     * Five rows: -5 / 2 is -2 in integer division, so the middle item plus two on each side;
     * onMeasure also asks for five row heights.
     */
    public static final int VISIBLE_ROWS = 5;

    public List<? extends PickerItem> items = new ArrayList<>();
    public int selectedIndex;
    public ItemListener listener;
    public int textColor = Color.GRAY;
    public int selectedTextColor = Color.BLACK;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downY;
    private float lastY;
    /**
     * The part of a drag smaller than one row, in pixels; ACTION_MOVE takes out the whole rows, so
     * it stays under one row height either way.
     */
    private float offset;
    private boolean dragging;

    public CircularListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics()));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setTextSize(float px) {
        paint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setItemListener(ItemListener listener) {
        this.listener = listener;
    }

    public void setItems(List<? extends PickerItem> items) {
        this.items = items;
        onItemsChanged();
        invalidate();
    }

    public PickerItem getSelectedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    /** Keeps the selection inside a list that was replaced. */
    public void onItemsChanged() {
        // A shorter list moves the selection to its last item, and an empty one to 0, which
        // getSelectedItem checks for.
        if (selectedIndex >= items.size()) {
            selectedIndex = Math.max(0, items.size() - 1);
        }
    }

    /** Puts the selected item back in the middle after selectedIndex was set from outside. */
    public void onSelectionChanged() {
        offset = 0;
        invalidate();
    }

    private float rowHeight() {
        // Twice the text size: 36px text gives 72px rows.
        return paint.getTextSize() * 2;
    }

    private int wrap(int index) {
        // Java's % keeps the sign of the dividend, so the size is added before the second %: with
        // 12 items, -1 gives (-1 + 12) % 12 = 11.
        return (index % items.size() + items.size()) % items.size();
    }

    private void move(int rows) {
        if (items.isEmpty() || rows == 0) {
            return;
        }
        selectedIndex = wrap(selectedIndex + rows);
        if (listener != null) {
            listener.onItemChanged(items.get(selectedIndex));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is at least four digits wide, and one text size is added as padding.
        float width = paint.measureText("0000");
        for (PickerItem item : items) {
            width = Math.max(width, paint.measureText(item.getValue()));
        }
        setMeasuredDimension(resolveSize((int) (width + paint.getTextSize()), widthMeasureSpec),
                resolveSize((int) (rowHeight() * VISIBLE_ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float rowHeight = rowHeight();
        // The ascent is negative, so this moves the baseline until the text is centred vertically.
        float centerY = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        for (int row = -VISIBLE_ROWS / 2; row <= VISIBLE_ROWS / 2; row++) {
            PickerItem item = items.get(wrap(selectedIndex + row));
            paint.setColor(row == 0 ? selectedTextColor : textColor);
            canvas.drawText(item.getValue(), getWidth() / 2f, centerY + row * rowHeight + offset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rowHeight = rowHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragging = false;
                // Keeps a scrolling parent from taking the drag away.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                // Dragging down brings the items above into the middle.
                offset += event.getY() - lastY;
                lastY = event.getY();
                // The cast truncates toward zero: with 72px rows and offset 150, rows is 2, offset
                // keeps 6, and move(-2) selects the item two earlier.
                int rows = (int) (offset / rowHeight);
                offset -= rows * rowHeight;
                move(-rows);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap moves by its distance from the middle in rows, rounded: 150px below with
                // 72px rows gives round(2.08) = 2. A cancel never moves.
                if (!dragging && event.getAction() == MotionEvent.ACTION_UP) {
                    move(Math.round((event.getY() - getHeight() / 2f) / rowHeight));
                    performClick();
                }
                // Drops the leftover offset so the wheel snaps to a row; the listener gets null
                // when the list is empty.
                onSelectionChanged();
                if (listener != null) {
                    listener.onItemSelected(getSelectedItem());
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
