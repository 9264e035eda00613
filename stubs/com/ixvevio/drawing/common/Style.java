/* Part of the plain stand-in for the chart library: a drawing style. */
package com.ixvevio.drawing.common;

public abstract class Style {
    public abstract boolean isVisible();
}
