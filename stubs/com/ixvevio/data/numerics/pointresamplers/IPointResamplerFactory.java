/* Part of the plain stand-in for the chart library: the source of point resamplers (the stand-in
   has none: it draws every point). */
package com.ixvevio.data.numerics.pointresamplers;

public interface IPointResamplerFactory {
}
