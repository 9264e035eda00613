/* Part of the plain stand-in for the chart library: the styles of a chart theme. */
package com.ixvevio.charting.themes;

import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.PenStyle;

public interface IThemeProvider {
    int getThemeId();

    /** A drawable or colour resource. */
    int getIxveVioSurfaceBackground();

    /** A drawable or colour resource. */
    int getLegendBackground();

    FontStyle getDefaultLabelTextStyle();

    FontStyle getTickTextStyle();

    FontStyle getAxisTitleTextStyle();

    FontStyle getDefaultPieSegmentTitleStyle();

    PenStyle getMajorGridLinesStyle();

    PenStyle getMinorGridLinesStyle();

    BrushStyle getAxisBandsStyle();

    float getMajorTickLineLength();

    float getMinorTickLineLength();
}
