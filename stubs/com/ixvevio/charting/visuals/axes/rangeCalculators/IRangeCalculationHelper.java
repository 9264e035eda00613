/* Part of the plain stand-in for the chart library: also works out the Y range of the visible X
   window. */
package com.ixvevio.charting.visuals.axes.rangeCalculators;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.data.model.IRange;

import java.util.Map;

public interface IRangeCalculationHelper<T extends Comparable<T>> extends IRangeCalculationHelperBase<T> {
    IRange<T> getWindowedYRange(Map<String, ICoordinateCalculator> xCoordinateCalculators);
}
