/* Part of the plain stand-in for the chart library: an axis: its ranges, value-to-pixel mapping,
   ticks, labels and styles. */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.numerics.labelProviders.ILabelProvider;
import com.ixvevio.charting.numerics.tickCoordinatesProviders.ITickCoordinatesProvider;
import com.ixvevio.charting.numerics.tickProviders.ITickProvider;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.IServiceProvider;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.IInvalidatableElement;
import com.ixvevio.core.framework.ISuspendable;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.RangeClipMode;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.PenStyle;

public interface IAxisCore extends IAttachable, IServiceProvider, ISuspendable, IInvalidatableElement, IThemeable {
    // ranges
    IRange getVisibleRange();

    void setVisibleRange(IRange range);

    void animateVisibleRangeTo(IRange range, long duration);

    IRange getVisibleRangeLimit();

    void setVisibleRangeLimit(IRange range);

    RangeClipMode getVisibleRangeLimitMode();

    void setVisibleRangeLimitMode(RangeClipMode mode);

    IRange getDefaultNonZeroRange();

    IRange getDataRange();

    IRange getDataRange(boolean bypassCache);

    IRange getMaximumRange();

    IRange getMaximumRange(boolean bypassCache);

    IRange<Double> getGrowBy();

    void setGrowBy(IRange<Double> growBy);

    AutoRange getAutoRange();

    void setAutoRange(AutoRange autoRange);

    boolean hasDefaultVisibleRange();

    boolean hasValidVisibleRange();

    boolean isValidRange(IRange range);

    Comparable getMinimalZoomConstrain();

    void setMinimalZoomConstrain(Comparable value);

    Comparable getMaximumZoomConstrain();

    void setMaximumZoomConstrain(Comparable value);

    void setVisibleRangeChangeListener(VisibleRangeChangeListener listener);

    void setDataRangeChangeListener(DataRangeChangeListener listener);

    void onDataRangeChanged();

    // mapping
    ICoordinateCalculator getCurrentCoordinateCalculator();

    ICoordinateCalculator createCoordinateCalculatorFrom(IRange range);

    void recreateCalculator();

    float getCoordinate(Comparable value);

    Comparable getDataValue(float coordinate);

    IReadWriteLock getAxisParamsLock();

    boolean getFlipCoordinates();

    void setFlipCoordinates(boolean flipCoordinates);

    boolean getIsAxisFlipped();

    boolean isXAxis();

    boolean isHorizontalAxis();

    boolean isCategoryAxis();

    // ticks and labels
    ITickProvider getTickProvider();

    void setTickProvider(ITickProvider tickProvider);

    ITickCoordinatesProvider getTickCoordinatesProvider();

    void setTickCoordinatesProvider(ITickCoordinatesProvider provider);

    ILabelProvider getLabelProvider();

    void setLabelProvider(ILabelProvider labelProvider);

    CharSequence formatText(Comparable value);

    CharSequence formatCursorText(Comparable value);

    String getTextFormatting();

    void setTextFormatting(String format);

    String getCursorTextFormatting();

    void setCursorTextFormatting(String format);

    boolean getAutoTicks();

    void setAutoTicks(boolean autoTicks);

    int getMaxAutoTicks();

    void setMaxAutoTicks(int maxAutoTicks);

    Comparable getMajorDelta();

    void setMajorDelta(Comparable delta);

    Comparable getMinorDelta();

    void setMinorDelta(Comparable delta);

    int getMinorsPerMajor();

    void setMinorsPerMajor(int minorsPerMajor);

    // appearance
    String getAxisId();

    void setAxisId(String axisId);

    CharSequence getAxisTitle();

    void setAxisTitle(CharSequence title);

    int getVisibility();

    void setVisibility(int visibility);

    boolean getDrawLabels();

    void setDrawLabels(boolean value);

    boolean getDrawMajorTicks();

    void setDrawMajorTicks(boolean value);

    boolean getDrawMinorTicks();

    void setDrawMinorTicks(boolean value);

    boolean getDrawMajorGridLines();

    void setDrawMajorGridLines(boolean value);

    boolean getDrawMinorGridLines();

    void setDrawMinorGridLines(boolean value);

    boolean getDrawMajorBands();

    void setDrawMajorBands(boolean value);

    BrushStyle getAxisBandsStyle();

    void setAxisBandsStyle(BrushStyle style);

    PenStyle getMajorGridLineStyle();

    void setMajorGridLineStyle(PenStyle style);

    PenStyle getMinorGridLineStyle();

    void setMinorGridLineStyle(PenStyle style);

    PenStyle getMajorTickLineStyle();

    void setMajorTickLineStyle(PenStyle style);

    PenStyle getMinorTickLineStyle();

    void setMinorTickLineStyle(PenStyle style);

    float getMajorTickLineLength();

    void setMajorTickLineLength(float length);

    float getMinorTickLineLength();

    void setMinorTickLineLength(float length);

    // updates
    void invalidateElement(boolean isRecalculateAxisParamsRequired);

    void updateCore(RenderPassState renderPassState);
}
