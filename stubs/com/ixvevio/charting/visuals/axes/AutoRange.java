/* Part of the plain stand-in for the chart library: how an axis fits its visible range to the data
   (Once: until the range has been set; Always: at every drawing pass; Never). */
package com.ixvevio.charting.visuals.axes;

public enum AutoRange {
    Once, Always, Never
}
