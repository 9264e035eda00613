/* Part of the plain stand-in for the chart library: the kind of modifier that shows the values under
   a finger. The stand-in has no rollover cursor; axis tooltips are made for this kind by default. */
package com.ixvevio.charting.modifiers;

public abstract class RolloverModifier extends ChartModifierBase {
}
