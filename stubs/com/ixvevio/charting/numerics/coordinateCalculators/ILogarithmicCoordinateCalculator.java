/* Part of the plain stand-in for the chart library: a mapping on a logarithmic scale. */
package com.ixvevio.charting.numerics.coordinateCalculators;

public interface ILogarithmicCoordinateCalculator extends ICoordinateCalculator {
    double getLogarithmicBase();
}
