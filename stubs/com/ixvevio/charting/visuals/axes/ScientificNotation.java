/* Part of the plain stand-in for the chart library: how numeric labels show powers of ten. */
package com.ixvevio.charting.visuals.axes;

public enum ScientificNotation {
    None
}
