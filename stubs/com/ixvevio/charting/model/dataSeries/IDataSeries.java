/* Part of the plain stand-in for the chart library: a series of (x, y) points. */
package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.data.model.IRange;

import java.util.List;

public interface IDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends IDataSeriesCore {
    List<TX> getXValues();

    List<TY> getYValues();

    /** The range of the x values, as doubles. */
    IRange getXRange();

    /** The range of the y values, as doubles. */
    IRange getYRange();
}
