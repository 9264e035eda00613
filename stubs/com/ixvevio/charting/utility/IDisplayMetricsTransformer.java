/* Part of the plain stand-in for the chart library: turns dp or sp sizes into pixels. */
package com.ixvevio.charting.utility;

public interface IDisplayMetricsTransformer {
    /** unit is a TypedValue.COMPLEX_UNIT_* constant. */
    float transformDimension(int unit, float value);
}
