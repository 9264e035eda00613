/* Part of the plain stand-in for the chart library: how a scrolled range is kept within extents
   (ClipAtExtents: moved back inside, keeping its span). */
package com.ixvevio.charting;

public enum ClipMode {
    None, ClipAtExtents
}
