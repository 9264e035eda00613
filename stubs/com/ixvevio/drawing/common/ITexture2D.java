/* Part of the plain stand-in for the chart library: an image made by the asset manager. */
package com.ixvevio.drawing.common;

public interface ITexture2D {
    int getWidth();

    int getHeight();
}
