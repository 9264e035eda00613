/* Part of the plain stand-in for the chart library: a slice of a pie or donut. */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.PenStyle;

public interface IPieSegment extends IThemeable {
    double getValue();

    void setValue(double value);

    String getTitle();

    void setTitle(String title);

    FontStyle getTitleStyle();

    void setTitleStyle(FontStyle style);

    PenStyle getStrokeStyle();

    void setStrokeStyle(PenStyle style);

    BrushStyle getFillStyle();

    void setFillStyle(BrushStyle style);

    boolean getIsSelected();

    void setIsSelected(boolean isSelected);

    IStyle getSelectedSegmentStyle();

    void setSelectedSegmentStyle(IStyle style);

    void addChangeListener(PieSegmentChangeListener listener);

    void removeChangeListener(PieSegmentChangeListener listener);

    void addIsSelectedChangeListener(PieSegmentChangeListener listener);

    void removeIsSelectedChangeListener(PieSegmentChangeListener listener);
}
