/* Part of the plain stand-in for the chart library: draws one part of a series (a column's fill or
   outline, a line) between two corners with a pen or brush (see DrawingContextFactory). */
package com.ixvevio.drawing.common;

public interface IDrawingContext {
    void draw(IRenderContext2D renderContext, float x1, float y1, float x2, float y2, Object asset);
}
