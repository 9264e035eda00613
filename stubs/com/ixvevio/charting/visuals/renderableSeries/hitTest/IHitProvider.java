/* Part of the plain stand-in for the chart library: finds the point of a series under a touch (the
   stand-in has no hit-test modifiers, so nothing asks it). */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

public interface IHitProvider {
}
