/* Part of the plain stand-in for the chart library: ticks of a logarithmic axis, at whole powers of
   its base, with the multiples of each power between them as minor ticks. */
package com.ixvevio.charting.numerics.tickProviders;

import com.ixvevio.charting.visuals.axes.ILogarithmicNumericAxis;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.data.model.IRange;

public class LogarithmicNumericTickProvider extends NumericTickProvider {
    @Override
    public void update() {
        DoubleValues major = getTicks().getMajorTicks();
        DoubleValues minor = getTicks().getMinorTicks();
        major.clear();
        minor.clear();
        IRange range = axis == null ? null : axis.getVisibleRange();
        if (range == null || !range.getIsDefined() || range.getMinAsDouble() <= 0) {
            return;
        }
        double base = axis instanceof ILogarithmicNumericAxis ? ((ILogarithmicNumericAxis) axis).getLogarithmicBase() : 10;
        double min = range.getMinAsDouble();
        double max = range.getMaxAsDouble();
        for (double power = Math.pow(base, Math.floor(Math.log(min) / Math.log(base))); power <= max && major.size() < 1000; power *= base) {
            if (power >= min) {
                major.add(power);
            }
            for (int multiple = 2; multiple < base; multiple++) {
                double value = power * multiple;
                if (value >= min && value <= max) {
                    minor.add(value);
                }
            }
        }
    }
}
