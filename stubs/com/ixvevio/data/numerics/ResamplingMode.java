/* Part of the plain stand-in for the chart library: how series data is resampled before drawing
   (the stand-in draws every point). */
package com.ixvevio.data.numerics;

public enum ResamplingMode {
    None
}
