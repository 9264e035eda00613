/* Part of the plain stand-in for the chart library: a builder of font styles for a display (the
   app builds none; it makes FontStyle itself). */
package com.ixvevio.extensions.builders.base;

import android.util.DisplayMetrics;

public class FontStyleBuilder {
    protected final DisplayMetrics displayMetrics;

    public FontStyleBuilder(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }
}
