/* Part of the plain stand-in for the chart library: a series of data points. */
package com.ixvevio.charting.model.dataSeries;

public interface IDataSeriesCore {
    int getCount();

    boolean getHasValues();
}
