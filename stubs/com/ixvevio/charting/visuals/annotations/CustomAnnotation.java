/* Part of the plain stand-in for the chart library: a view at axis values, drawn at the size its
   layout params give (or its own). */
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

public class CustomAnnotation extends AnnotationBase {
    private View content;

    public CustomAnnotation(Context context) {
        super(context);
    }

    public void setContentView(View content) {
        this.content = content;
    }

    private void measureContent() {
        ViewGroup.LayoutParams params = content.getLayoutParams();
        int width = params != null && params.width >= 0 ? View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY) : View.MeasureSpec.UNSPECIFIED;
        int height = params != null && params.height >= 0 ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY) : View.MeasureSpec.UNSPECIFIED;
        content.measure(width, height);
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
    }

    @Override
    protected int measureWidth() {
        if (content == null) {
            return 0;
        }
        measureContent();
        return content.getMeasuredWidth();
    }

    @Override
    protected int measureHeight() {
        return content == null ? 0 : content.getMeasuredHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (content != null) {
            content.draw(canvas);
        }
    }
}
