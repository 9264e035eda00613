// Small working replacement for IndefinitePagerIndicator (not served by Maven Central): a row of
// dots for a ViewPager's pages, the current one highlighted. With more pages than dots the row
// follows the current page and its edge dots are drawn smaller. viewPager is the pager it listens
// to, selectedItemPosition the current page; the code sets both itself.
package com.rbrooks.indefinitepagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class IndefinitePagerIndicator extends View implements ViewPager.OnPageChangeListener {
    private static final int DOT_COUNT = 5;

    public ViewPager viewPager;
    public int selectedItemPosition;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private final int dotColor = 0xFFBDBDBD;
    private final int selectedDotColor = 0xFF616161;

    public IndefinitePagerIndicator(Context context) {
        this(context, null);
    }

    public IndefinitePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3.5f * density;
        spacing = 8f * density;
    }

    private int pageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (DOT_COUNT * 2 * radius + (DOT_COUNT - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pageCount();
        int shown = Math.min(count, DOT_COUNT);
        if (shown == 0) {
            return;
        }
        int first = Math.max(0, Math.min(selectedItemPosition - shown / 2, count - shown));
        float rowWidth = shown * 2 * radius + (shown - 1) * spacing;
        float x = (getWidth() - rowWidth) / 2 + radius;
        float y = getHeight() / 2f;
        for (int page = first; page < first + shown; page++) {
            boolean edge = (page == first && first > 0) || (page == first + shown - 1 && page < count - 1);
            paint.setColor(page == selectedItemPosition ? selectedDotColor : dotColor);
            canvas.drawCircle(x, y, edge ? radius / 2 : radius, paint);
            x += 2 * radius + spacing;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectedItemPosition = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
