/* Part of the plain stand-in for the chart library: the ranges of a logarithmic axis, grown on the
   logarithmic scale. */
package com.ixvevio.charting.visuals.axes.rangeCalculators;

import com.ixvevio.data.model.IRange;

public class LogarithmicRangeCalculationHelper extends NumericRangeCalculationHelper {
    @Override
    public void growBy(IRange<Double> range, IRange<Double> growBy) {
        double min = Math.log(range.getMinAsDouble());
        double max = Math.log(range.getMaxAsDouble());
        double span = max - min;
        range.setMinMaxDouble(Math.exp(min - span * growBy.getMin()), Math.exp(max + span * growBy.getMax()));
    }
}
