/* Part of the plain stand-in for the chart library: a text at axis values. */
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.ixvevio.drawing.common.FontStyle;

public class TextAnnotation extends AnnotationBase {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence text = "";
    private FontStyle fontStyle = FontStyle.DEFAULT_FONT_STYLE;

    public TextAnnotation(Context context) {
        super(context);
    }

    public void setText(CharSequence text) {
        this.text = text == null ? "" : text;
    }

    public void setFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
    }

    @Override
    protected int measureWidth() {
        fontStyle.initPaint(paint);
        return (int) Math.ceil(paint.measureText(text.toString()));
    }

    @Override
    protected int measureHeight() {
        fontStyle.initPaint(paint);
        return (int) Math.ceil(paint.descent() - paint.ascent());
    }

    @Override
    protected void drawContent(Canvas canvas) {
        fontStyle.initPaint(paint);
        canvas.drawText(text, 0, text.length(), 0, -paint.ascent(), paint);
    }
}
