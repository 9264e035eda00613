/* Part of the plain stand-in for the chart library: formats axis values (as doubles) into labels. */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.IAxisCore;

public interface ILabelFormatter {
    void update(IAxisCore axis);

    CharSequence formatLabel(double dataValue);

    CharSequence formatCursorLabel(double dataValue);
}
