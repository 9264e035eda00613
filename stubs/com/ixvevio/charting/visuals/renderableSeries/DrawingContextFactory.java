/* Part of the plain stand-in for the chart library: the drawing contexts of columns and lines. */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.IDrawingContext;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;

public final class DrawingContextFactory {
    private static final IDrawingContext COLUMN_FILL = new IDrawingContext() {
        @Override
        public void draw(IRenderContext2D renderContext, float x1, float y1, float x2, float y2, Object asset) {
            renderContext.fillRectangle(x1, y1, x2, y2, (IBrush2D) asset);
        }
    };

    private static final IDrawingContext COLUMN_OUTLINE = new IDrawingContext() {
        @Override
        public void draw(IRenderContext2D renderContext, float x1, float y1, float x2, float y2, Object asset) {
            float[] lines = {x1, y1, x2, y1, x2, y1, x2, y2, x2, y2, x1, y2, x1, y2, x1, y1};
            renderContext.drawLines(lines, 0, lines.length, (IPen2D) asset);
        }
    };

    private static final IDrawingContext LINES = new IDrawingContext() {
        @Override
        public void draw(IRenderContext2D renderContext, float x1, float y1, float x2, float y2, Object asset) {
            renderContext.drawLines(new float[]{x1, y1, x2, y2}, 0, 4, (IPen2D) asset);
        }
    };

    private DrawingContextFactory() {
    }

    public static IDrawingContext columnFillContext() {
        return COLUMN_FILL;
    }

    public static IDrawingContext columnOutlineContext() {
        return COLUMN_OUTLINE;
    }

    public static IDrawingContext linesContext() {
        return LINES;
    }
}
