/* Part of the plain stand-in for the chart library: the view a chart is drawn on, with a plain
   Canvas behind the drawing interfaces. Its layout rect is the series area within it. */
package com.ixvevio.drawing.canvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.ixvevio.charting.layoutManagers.ILayoutable;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.ITexture2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.ResourceId;

import java.util.HashMap;

/**
 * A View that keeps the layout rect set by layoutArea. On each onDraw it hands the canvas, a new
 * CanvasRenderContext over that canvas and one long-lived AssetManager to the Renderer given to
 * setRenderer; with no renderer nothing is drawn. Pens and brushes are Paint objects whose colour
 * alpha is scaled by the opacity, clamped to 0..1, so an alpha of 255 at 0.5 gives 128. The render
 * context casts pens, brushes and textures back to these private classes, so it takes only assets
 * from this manager. Text is moved down by the font ascent so that y is its top.
 */
public class RenderSurface extends View implements ILayoutable {
    /** Draws a chart onto the surface. */
    public interface Renderer {
        void onRender(Canvas canvas, IRenderContext2D renderContext, IAssetManager2D assetManager);
    }

    private final Rect layoutRect = new Rect();
    private final AssetManager assetManager = new AssetManager();
    private Renderer renderer;

    public RenderSurface(Context context) {
        super(context);
    }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void layoutArea(int left, int top, int right, int bottom) {
        layoutRect.set(left, top, right, bottom);
    }

    @Override
    public Rect getLayoutRect() {
        return layoutRect;
    }

    @Override
    public int getLayoutWidth() {
        return layoutRect.width();
    }

    @Override
    public int getLayoutHeight() {
        return layoutRect.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Renderer renderer = this.renderer;
        if (renderer != null) {
            renderer.onRender(canvas, new CanvasRenderContext(canvas), assetManager);
        }
    }

    private static int withOpacity(int color, float opacity) {
        int alpha = Math.round((color >>> 24) * Math.max(0f, Math.min(1f, opacity)));
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    private static final class Pen implements IPen2D {
        final Paint paint = new Paint();
    }

    private static final class Brush implements IBrush2D {
        final Paint paint = new Paint();
    }

    private static final class Texture implements ITexture2D {
        final Bitmap bitmap;

        Texture(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public int getWidth() {
            return bitmap.getWidth();
        }

        @Override
        public int getHeight() {
            return bitmap.getHeight();
        }
    }

    private static final class AssetManager implements IAssetManager2D {
        private final HashMap<ResourceId, Object> resources = new HashMap<>();

        @Override
        public IPen2D createPen(PenStyle style) {
            return createPen(style, 1f);
        }

        @Override
        public IPen2D createPen(PenStyle style, float opacity) {
            Pen pen = new Pen();
            pen.paint.setStyle(Paint.Style.STROKE);
            pen.paint.setColor(withOpacity(style.color, opacity));
            pen.paint.setStrokeWidth(style.thickness);
            pen.paint.setAntiAlias(style.antiAliasing);
            return pen;
        }

        @Override
        public IBrush2D createBrush(BrushStyle style, int mappingMode, float opacity) {
            Brush brush = new Brush();
            brush.paint.setStyle(Paint.Style.FILL);
            brush.paint.setColor(withOpacity(style.color, opacity));
            return brush;
        }

        /** The texture holds a copy: the caller may recycle the bitmap. */
        @Override
        public ITexture2D createTexture(Bitmap bitmap) {
            return new Texture(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        }

        @Override
        public void storeResource(ResourceId id, Object resource) {
            resources.put(id, resource);
        }

        @Override
        public Object getResource(ResourceId id) {
            return resources.get(id);
        }
    }

    private static final class CanvasRenderContext implements IRenderContext2D {
        private final Canvas canvas;
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        CanvasRenderContext(Canvas canvas) {
            this.canvas = canvas;
        }

        @Override
        public void drawLines(float[] points, int startIndex, int count, IPen2D pen) {
            canvas.drawLines(points, startIndex, count, ((Pen) pen).paint);
        }

        @Override
        public void drawSprite(ITexture2D texture, float x, float y) {
            canvas.drawBitmap(((Texture) texture).bitmap, x, y, null);
        }

        @Override
        public void drawText(CharSequence text, float x, float y, FontStyle style) {
            style.initPaint(textPaint);
            canvas.drawText(text, 0, text.length(), x, y - textPaint.ascent(), textPaint);
        }

        @Override
        public void fillRectangle(float left, float top, float right, float bottom, IBrush2D brush) {
            canvas.drawRect(left, top, right, bottom, ((Brush) brush).paint);
        }
    }
}
