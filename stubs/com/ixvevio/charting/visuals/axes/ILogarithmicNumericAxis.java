/* Part of the plain stand-in for the chart library: a numeric axis on a logarithmic scale. */
package com.ixvevio.charting.visuals.axes;

public interface ILogarithmicNumericAxis extends INumericAxis {
    double getLogarithmicBase();

    void setLogarithmicBase(double base);
}
