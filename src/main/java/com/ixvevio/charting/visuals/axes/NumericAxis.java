/*
 * General double-valued axis. It sets default formats "0.###" for labels and "0.##" for the
 * cursor, five minor ticks per major, and numeric tick, label and range calculation helpers. It
 * also holds a scientific notation setting, None by default, and a change to it invalidates the
 * element. Values convert to double with Number.doubleValue and back by boxing the double.
 */
package com.ixvevio.charting.visuals.axes;

import android.content.Context;

import com.ixvevio.charting.numerics.labelProviders.NumericLabelProvider;
import com.ixvevio.charting.numerics.tickProviders.NumericTickProvider;
import com.ixvevio.charting.visuals.axes.rangeCalculators.NumericRangeCalculationHelper;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;

public class NumericAxis extends AxisBase<Double> implements INumericAxis {
    public final static String DEFAULT_TEXT_FORMATTING = "0.###";
    public final static String DEFAULT_CURSOR_TEXT_FORMATTING =  "0.##";

    /**
     * Starts as ScientificNotation.None; setScientificNotation stores a strong value, and any
     * change calls invalidateElement.
     */
    public final SmartProperty<ScientificNotation> scientificNotationProperty = new SmartProperty<>(invalidateElement, ScientificNotation.None);

    public NumericAxis(Context context) {
        this(new AxisModifierSurface(context));
    }

    public NumericAxis(IAxisModifierSurface modifierSurface) {
        this(new DoubleRange(0d, 10d), modifierSurface);
    }

    public NumericAxis(IRange<Double> initialVisibleRange, IAxisModifierSurface modifierSurface) {
        super(initialVisibleRange, modifierSurface);

        // Set as weak defaults; LogarithmicNumericAxis replaces both formats through the public
        // setters after this constructor runs.
        this.textFormattingProperty.setWeakValue(DEFAULT_TEXT_FORMATTING);
        this.cursorTextFormattingProperty.setWeakValue(DEFAULT_CURSOR_TEXT_FORMATTING);
        this.minorsPerMajorProperty.setWeakValue(5);

        this.setTickProvider(new NumericTickProvider());
        this.setLabelProvider(new NumericLabelProvider());
        this.setRangeCalculationHelper(new NumericRangeCalculationHelper());
    }

    @Override
    public final Comparable fromDouble(double valueAsDouble) {
        return valueAsDouble;
    }

    @Override
    public final double toDouble(Comparable value) {
        // Accepts any Number, not only Double; a non-Number value throws ClassCastException.
        return ((Number) value).doubleValue();
    }

    @Override
    public final Class<Double> getType() {
        return Double.class;
    }

    @Override
    public Class<? extends IRange<Double>> getVisibleRangeType() {
        return DoubleRange.class;
    }

    @Override
    public final ScientificNotation getScientificNotation() {
        return scientificNotationProperty.getValue();
    }

    @Override
    public final void setScientificNotation(ScientificNotation value) {
        this.scientificNotationProperty.setStrongValue(value);
    }
}
