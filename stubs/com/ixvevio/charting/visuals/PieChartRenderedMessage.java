/* Part of the plain stand-in for the chart library: published when a pie chart has been drawn. */
package com.ixvevio.charting.visuals;

public class PieChartRenderedMessage {
    private final Object sender;

    public PieChartRenderedMessage(Object sender) {
        this.sender = sender;
    }

    public Object getSender() {
        return sender;
    }
}
