/*
 * Numeric axis on a logarithmic scale. It replaces the numeric defaults with logarithmic text
 * formatting, range calculation, range animation, tick and label providers, and builds logarithmic
 * coordinate calculators using the current base. The base property, 10 by default, has its own
 * callback that recreates the calculator and then invalidates the element, so a new base reaches
 * the coordinate mapping. createInteractivityHelper casts the calculator to the logarithmic type,
 * so it depends on createCoordinateCalculator returning one.
 */
package com.ixvevio.charting.visuals.axes;

import android.content.Context;

import com.ixvevio.charting.numerics.coordinateCalculators.CoordinateCalculatorFactory;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.numerics.coordinateCalculators.ILogarithmicCoordinateCalculator;
import com.ixvevio.charting.numerics.labelProviders.LogarithmicNumericLabelProvider;
import com.ixvevio.charting.numerics.tickProviders.LogarithmicNumericTickProvider;
import com.ixvevio.charting.visuals.axes.rangeAnimators.LogarithmicVisibleRangeAnimator;
import com.ixvevio.charting.visuals.axes.rangeCalculators.LogarithmicRangeCalculationHelper;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;

public class LogarithmicNumericAxis extends NumericAxis implements ILogarithmicNumericAxis {
    public static final String DEFAULT_LOGARITHMIC_TEXT_FORMATTING = "0.##E+0";

    /**
     * Declared before logarithmicBaseProperty because field initializers run in textual order; the
     * property receives this callback when it is created.
     */
    private final LogarithmicBaseChangedInvalidateCallback baseChangedCallback = new LogarithmicBaseChangedInvalidateCallback();

    public final SmartPropertyDouble logarithmicBaseProperty = new SmartPropertyDouble(baseChangedCallback, 10d);

    public LogarithmicNumericAxis(Context context) {
        this(new AxisModifierSurface(context));
    }

    public LogarithmicNumericAxis(IAxisModifierSurface modifierSurface) {
        this(new DoubleRange(0.1d, 100d), modifierSurface);
    }

    public LogarithmicNumericAxis(IRange<Double> initialVisibleRange, IAxisModifierSurface modifierSurface) {
        super(initialVisibleRange, modifierSurface);

        // These run after the NumericAxis constructor has set its defaults, so they replace them.
        setTextFormatting(DEFAULT_LOGARITHMIC_TEXT_FORMATTING);
        setCursorTextFormatting(DEFAULT_LOGARITHMIC_TEXT_FORMATTING);

        setRangeCalculationHelper(new LogarithmicRangeCalculationHelper());
        setVisibleRangeAnimator(new LogarithmicVisibleRangeAnimator());
        setTickProvider(new LogarithmicNumericTickProvider());
        setLabelProvider(new LogarithmicNumericLabelProvider());
    }

    @Override
    public boolean isValidRange(final IRange range) {
        // Both ends must have the same sign, because a log scale cannot cross zero: 0.1..100
        // passes, -1..10 fails, and 0..10 fails since signum(0) is 0 and signum(10) is 1.
        return super.isValidRange(range) && Math.signum(range.getMinAsDouble()) == Math.signum(range.getMaxAsDouble());
    }

    @Override
    public final double getLogarithmicBase() {
        return logarithmicBaseProperty.getValue();
    }

    @Override
    public final void setLogarithmicBase(double logarithmicBase) {
        this.logarithmicBaseProperty.setStrongValue(logarithmicBase);
    }

    @Override
    public ICoordinateCalculator createCoordinateCalculator(AxisParams params, double min, double max) {
        // Passes the current base, so the calculator must be rebuilt whenever the base changes.
        return CoordinateCalculatorFactory.createLogarithmicCalculator(params, min, max, getLogarithmicBase());
    }

    @Override
    public IAxisInteractivityHelper createInteractivityHelper(ICoordinateCalculator calculator) {
        // The cast holds only while createCoordinateCalculator returns a logarithmic calculator.
        return new LogarithmicAxisInteractivityHelper((ILogarithmicCoordinateCalculator) calculator);
    }

    public final class LogarithmicBaseChangedInvalidateCallback implements SmartPropertyDouble.IPropertyChangeListener {
        @Override
        public void onPropertyChanged(double oldValue, double newValue) {
            // The calculator is rebuilt before invalidation so the next redraw maps values with
            // the new base.
            recreateCalculator();
            invalidateElement();
        }
    }
}
