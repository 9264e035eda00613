/* Part of the plain stand-in for the chart library: a width and a height in pixels. */
package com.ixvevio.core.common;

public final class Size {
    public int width;
    public int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
