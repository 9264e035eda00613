/* Part of the plain stand-in for the chart library: a numeric axis. */
package com.ixvevio.charting.visuals.axes;

public interface INumericAxis extends IAxis {
    ScientificNotation getScientificNotation();

    void setScientificNotation(ScientificNotation notation);
}
