/* Part of the plain stand-in for the chart library: looks up kept textures. */
package com.ixvevio.drawing.utility;

import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.ITexture2D;
import com.ixvevio.drawing.common.ResourceId;

public final class AssetManagerUtil {
    private AssetManagerUtil() {
    }

    /** The texture kept under the id if it is of the type and size, else null. */
    public static <T extends ITexture2D> T tryGetTextureWithSize(IAssetManager2D assetManager, ResourceId id, int width, int height, Class<T> type) {
        Object resource = assetManager.getResource(id);
        if (type.isInstance(resource)) {
            T texture = type.cast(resource);
            if (texture.getWidth() == width && texture.getHeight() == height) {
                return texture;
            }
        }
        return null;
    }
}
