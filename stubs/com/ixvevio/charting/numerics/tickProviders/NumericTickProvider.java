/* Part of the plain stand-in for the chart library: ticks at multiples of a round step (1, 2 or 5
   times a power of ten) giving at most the axis's max auto ticks over the visible range, with
   minors-per-major minor ticks between; or at the axis's own deltas when auto ticks are off. */
package com.ixvevio.charting.numerics.tickProviders;

import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.data.model.IRange;

public class NumericTickProvider implements ITickProvider {
    private static final int MAX_TICKS = 1000;

    protected IAxisCore axis;
    private final AxisTicks ticks = new AxisTicks();

    @Override
    public void attachTo(IServiceContainer services) {
        axis = services.getService(IAxisCore.class);
    }

    @Override
    public void detach() {
        axis = null;
    }

    @Override
    public boolean isAttached() {
        return axis != null;
    }

    @Override
    public AxisTicks getTicks() {
        return ticks;
    }

    /** A round step not smaller than the given one. */
    protected double niceStep(double step) {
        double power = Math.pow(10, Math.floor(Math.log10(step)));
        double fraction = step / power;
        return (fraction <= 1 ? 1 : fraction <= 2 ? 2 : fraction <= 5 ? 5 : 10) * power;
    }

    @Override
    public void update() {
        DoubleValues major = ticks.getMajorTicks();
        DoubleValues minor = ticks.getMinorTicks();
        major.clear();
        minor.clear();
        IAxisCore axis = this.axis;
        IRange range = axis == null ? null : axis.getVisibleRange();
        if (range == null || !range.getIsDefined() || range.getIsZero()) {
            return;
        }
        double min = range.getMinAsDouble();
        double max = range.getMaxAsDouble();
        double majorDelta;
        double minorDelta;
        if (axis.getAutoTicks() || axis.getMajorDelta() == null || axis.getMinorDelta() == null) {
            majorDelta = niceStep((max - min) / Math.max(1, axis.getMaxAutoTicks()));
            minorDelta = majorDelta / Math.max(1, axis.getMinorsPerMajor());
        } else {
            majorDelta = ComparableUtil.toDouble(axis.getMajorDelta());
            minorDelta = ComparableUtil.toDouble(axis.getMinorDelta());
        }
        addMultiples(major, min, max, majorDelta, 0);
        addMultiples(minor, min, max, minorDelta, majorDelta);
    }

    /** The multiples of step within min..max, leaving out those that are multiples of skip. */
    private static void addMultiples(DoubleValues out, double min, double max, double step, double skip) {
        if (!(step > 0)) {
            return;
        }
        for (double index = Math.ceil(min / step); index * step <= max && out.size() < MAX_TICKS; index++) {
            double value = index * step;
            double remainder = skip > 0 ? Math.abs(Math.IEEEremainder(value, skip)) : 1;
            if (remainder > step / 1000) {
                out.add(value);
            }
        }
    }
}
