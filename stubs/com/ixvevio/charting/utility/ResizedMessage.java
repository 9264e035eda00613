/* Part of the plain stand-in for the chart library: published when a surface changes size. */
package com.ixvevio.charting.utility;

public class ResizedMessage {
    private final Object sender;
    private final int width;
    private final int height;

    public ResizedMessage(Object sender, int width, int height) {
        this.sender = sender;
        this.width = width;
        this.height = height;
    }

    public Object getSender() {
        return sender;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
