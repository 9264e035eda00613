/* Part of the plain stand-in for the chart library: builders of pen styles for a display (the app
   builds none; series take their pens through withStrokeStyle). */
package com.ixvevio.extensions.builders.base;

import android.util.DisplayMetrics;

public abstract class PenStyleBuilder {
    protected final DisplayMetrics displayMetrics;

    protected PenStyleBuilder(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    public static class SolidPenStyleBuilder extends PenStyleBuilder {
        public SolidPenStyleBuilder(DisplayMetrics displayMetrics) {
            super(displayMetrics);
        }
    }
}
