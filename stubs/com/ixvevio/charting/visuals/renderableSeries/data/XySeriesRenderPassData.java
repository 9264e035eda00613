/* Part of the plain stand-in for the chart library: the pixel coordinates of a series' points. */
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.core.model.FloatValues;

public class XySeriesRenderPassData implements ISeriesRenderPassData {
    public final FloatValues xCoords = new FloatValues();
    public final FloatValues yCoords = new FloatValues();

    /** Valid when there are points to draw. */
    @Override
    public boolean isValid() {
        return xCoords.size() > 0 && xCoords.size() == yCoords.size();
    }
}
