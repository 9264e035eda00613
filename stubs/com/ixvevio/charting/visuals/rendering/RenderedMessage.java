/* Part of the plain stand-in for the chart library: published when a surface has been drawn. */
package com.ixvevio.charting.visuals.rendering;

public class RenderedMessage {
    private final Object sender;

    public RenderedMessage(Object sender) {
        this.sender = sender;
    }

    public Object getSender() {
        return sender;
    }
}
