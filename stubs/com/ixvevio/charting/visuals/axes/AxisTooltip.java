/* Part of the plain stand-in for the chart library: a text view showing an axis value. */
package com.ixvevio.charting.visuals.axes;

import android.content.Context;
import android.widget.TextView;

public class AxisTooltip extends TextView implements IAxisTooltip {
    public AxisTooltip(Context context, AxisInfo axisInfo) {
        super(context);
        setText(axisInfo.axisFormattedDataValue);
    }
}
