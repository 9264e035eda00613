/* Part of the plain stand-in for the chart library: sizes in pixels for a context's display. */
package com.ixvevio.charting.utility;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DisplayMetricsTransformer implements IDisplayMetricsTransformer {
    private final DisplayMetrics metrics;

    public DisplayMetricsTransformer(Context context) {
        this.metrics = context.getResources().getDisplayMetrics();
    }

    @Override
    public float transformDimension(int unit, float value) {
        return TypedValue.applyDimension(unit, value, metrics);
    }
}
