/* Part of the plain stand-in for the chart library: ticks of a category axis, at whole indices. */
package com.ixvevio.charting.numerics.tickProviders;

public class CategoryTickProvider extends NumericTickProvider {
    @Override
    protected double niceStep(double step) {
        return Math.max(1, super.niceStep(step));
    }
}
