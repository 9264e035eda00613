/* Part of the plain stand-in for the chart library: how a range is clipped to a limit (MinMax: each
   end is kept within the limit). */
package com.ixvevio.data.model;

public enum RangeClipMode {
    MinMax
}
