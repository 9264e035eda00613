/* Part of the plain stand-in for the chart library: told when the data range of an axis may have
   changed. */
package com.ixvevio.charting.visuals.axes;

public interface DataRangeChangeListener {
    void onDataRangeChanged(IAxisCore axis);
}
