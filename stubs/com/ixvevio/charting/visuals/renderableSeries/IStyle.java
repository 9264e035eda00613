/* Part of the plain stand-in for the chart library: a style applied to a selected series or
   segment, and taken off again. */
package com.ixvevio.charting.visuals.renderableSeries;

public interface IStyle {
    void tryApplyStyle(Object styleable);

    void tryDiscardStyle(Object styleable);
}
