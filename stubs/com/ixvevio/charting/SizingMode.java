/* Part of the plain stand-in for the chart library: whether a size is in pixels or a fraction of
   the available space. */
package com.ixvevio.charting;

public enum SizingMode {
    Absolute, Relative
}
