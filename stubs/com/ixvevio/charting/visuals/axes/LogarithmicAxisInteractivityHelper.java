/* Part of the plain stand-in for the chart library: scrolls and zooms through the axis's
   coordinate calculator, so it suits linear and logarithmic axes alike. */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.ClipMode;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.data.model.IRange;

public class LogarithmicAxisInteractivityHelper<T extends Comparable<T>> implements IAxisInteractivityHelper {
    private final ICoordinateCalculator calculator;

    public LogarithmicAxisInteractivityHelper(ICoordinateCalculator calculator) {
        this.calculator = calculator;
    }

    private double shifted(double value, float pixels) {
        return calculator.getDataValue(calculator.getCoordinate(value) - pixels);
    }

    /** With ClipAtExtents a range beyond the extents is moved back inside, keeping its span (or
     *  becomes the extents when it is wider). */
    @Override
    public <TRange extends Comparable<TRange>> void clipRange(IRange<TRange> newRange, IRange<TRange> extents, ClipMode clipMode) {
        if (clipMode == ClipMode.None || extents == null || !extents.getIsDefined()) {
            return;
        }
        double min = newRange.getMinAsDouble();
        double max = newRange.getMaxAsDouble();
        double span = max - min;
        if (span >= extents.getMaxAsDouble() - extents.getMinAsDouble()) {
            newRange.setMinMaxDouble(extents.getMinAsDouble(), extents.getMaxAsDouble());
        } else if (min < extents.getMinAsDouble()) {
            newRange.setMinMaxDouble(extents.getMinAsDouble(), extents.getMinAsDouble() + span);
        } else if (max > extents.getMaxAsDouble()) {
            newRange.setMinMaxDouble(extents.getMaxAsDouble() - span, extents.getMaxAsDouble());
        }
    }

    /** Moves the content by the pixels: a positive distance shows earlier values. */
    @Override
    public void scroll(IRange range, float pixels) {
        double min = shifted(range.getMinAsDouble(), pixels);
        double max = shifted(range.getMaxAsDouble(), pixels);
        range.setMinMaxDouble(Math.min(min, max), Math.max(min, max));
    }

    @Override
    public void scrollInMinDirection(IRange range, float pixels) {
        range.setMinMaxDouble(shifted(range.getMinAsDouble(), pixels), range.getMaxAsDouble());
    }

    @Override
    public void scrollInMaxDirection(IRange range, float pixels) {
        range.setMinMaxDouble(range.getMinAsDouble(), shifted(range.getMaxAsDouble(), pixels));
    }

    /** The range becomes the values between the two pixel coordinates. */
    @Override
    public void zoom(IRange range, float fromCoordinate, float toCoordinate) {
        double from = calculator.getDataValue(fromCoordinate);
        double to = calculator.getDataValue(toCoordinate);
        range.setMinMaxDouble(Math.min(from, to), Math.max(from, to));
    }

    /** Widens (positive) or narrows (negative) each end by a fraction of the span. */
    @Override
    public void zoomBy(IRange range, double minFraction, double maxFraction) {
        range.growBy(minFraction, maxFraction);
    }
}
