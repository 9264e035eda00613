/*
 * Draws the surface's background drawable as one full-size texture and rasterizes it only when
 * needed. draw rebuilds the texture when the asset manager returns none of the surface's current
 * size under this renderer's resourceId, or when the hash of drawable and size differs from the
 * one saved at the last rebuild. It then draws the texture at the origin.
 */
package com.ixvevio.charting.visuals.rendering;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.core.framework.DisposableBase;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.ITexture2D;
import com.ixvevio.drawing.common.ResourceId;
import com.ixvevio.drawing.utility.AssetManagerUtil;

public final class BackgroundTextureRenderer extends DisposableBase {

    private final ResourceId resourceId = new ResourceId();
    private final IIxveVioSurface surface;

    /**
     * Hash saved at the last rebuild. The constructor seeds it from (null, -1, -1), which traces
     * as 0*31-1 = -1, then -1*31-1 = -32.
     */
    private int backgroundHash;

    public BackgroundTextureRenderer(IIxveVioSurface surface) {
        this.surface = surface;
        backgroundHash = computeHash(null, -1, -1);
    }

    public final void draw(IRenderContext2D renderContext2D, IAssetManager2D assetManager2D) {

        final Drawable background = surface.getBackground();
        // With no background drawable there is nothing to draw.
        if (background == null) {
            return;
        }

        final int width = surface.getWidth();
        final int height = surface.getHeight();
        // The hash mixes the drawable's hashCode with width and height. Resizing to 800x600
        // changes it, but a change inside the drawable that keeps its hashCode does not.
        final int currentBackgroundHash = computeHash(background, width, height);

        ITexture2D backgroundTexture = AssetManagerUtil.tryGetTextureWithSize(assetManager2D, resourceId, width, height, ITexture2D.class);

        // A missing texture and a changed hash both take the same rebuild path.
        if (backgroundTexture == null || backgroundHash != currentBackgroundHash) {
            backgroundTexture = createBackgroundTexture(assetManager2D, background, width, height);
            // Storing under the same resourceId lets the next frame find this texture. The hash is
            // updated only after the store.
            assetManager2D.storeResource(resourceId, backgroundTexture);
            backgroundHash = currentBackgroundHash;
        }

        renderContext2D.drawSprite(backgroundTexture, 0, 0);
    }

    @Override
    public void dispose() {
    }

    private static ITexture2D createBackgroundTexture(IAssetManager2D assetManager2D, Drawable background, int width, int height) {
        // The ARGB_8888 bitmap is recycled in the finally block whether texture creation returns
        // or throws.
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        try {
            final Canvas canvas = new Canvas(bitmap);

            // draw a separate copy so that changing its bounds doesn't affect the surface's background
            final Drawable drawable = background.getConstantState().newDrawable().mutate();

            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);

            return assetManager2D.createTexture(bitmap);
        } finally {
            bitmap.recycle();
        }
    }

    private static int computeHash(Drawable background, int width, int height) {
        // A null background contributes 0 before width and height are folded in with the
        // multiplier 31.
        int hash = background != null ? background.hashCode() : 0;
        hash = hash * 31 + width;
        hash = hash * 31 + height;

        return hash;
    }
}
