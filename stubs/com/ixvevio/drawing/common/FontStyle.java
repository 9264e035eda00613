/* Part of the plain stand-in for the chart library: a text size (in pixels) and colour. */
package com.ixvevio.drawing.common;

import android.content.res.Resources;
import android.graphics.Paint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Holds a text size in pixels and a colour, and applies both to a TextView or a Paint.
 */
public class FontStyle {
    public static final FontStyle DEFAULT_FONT_STYLE = new FontStyle(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, Resources.getSystem().getDisplayMetrics()), 0xFF000000);

    public final float textSize;
    public final int textColor;

    public FontStyle(float textSize, int textColor) {
        this.textSize = textSize;
        this.textColor = textColor;
    }

    public void initTextView(TextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(textColor);
    }

    public void initPaint(Paint paint) {
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }
}
