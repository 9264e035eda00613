/* Part of the plain stand-in for the chart library: which edge (or the centre) of an annotation
   stands at its y value. */
package com.ixvevio.charting.visuals.annotations;

public enum VerticalAnchorPoint {
    Top, Center, Bottom
}
