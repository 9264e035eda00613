/* Part of the plain stand-in for the chart library: draws onto a surface. */
package com.ixvevio.drawing.common;

public interface IRenderContext2D {
    /** count floats from startIndex, four for each line (x1, y1, x2, y2). */
    void drawLines(float[] points, int startIndex, int count, IPen2D pen);

    void drawSprite(ITexture2D texture, float x, float y);

    /** The text with its top-left corner at (x, y). */
    void drawText(CharSequence text, float x, float y, FontStyle style);

    void fillRectangle(float left, float top, float right, float bottom, IBrush2D brush);
}
