/* Part of the plain stand-in for the chart library: the axes a modifier acts on. */
package com.ixvevio.charting;

public enum Direction2D {
    XDirection, YDirection, XyDirection
}
