/* Part of the plain stand-in for the chart library: the extents a scrolled range is clipped to. */
package com.ixvevio.charting;

public enum ClipModeTarget {
    MaximumRange, DataRange, VisibleRangeLimit
}
