/* Part of the plain stand-in for the chart library: the state of one drawing pass: the size of the
   series area. */
package com.ixvevio.charting.visuals.rendering;

import com.ixvevio.core.common.Size;

public class RenderPassState {
    private final Size viewportSize;

    public RenderPassState(Size viewportSize) {
        this.viewportSize = viewportSize;
    }

    public Size getViewportSize() {
        return viewportSize;
    }
}
