package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.numerics.coordinateCalculators.CoordinateCalculatorFactory;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.axes.rangeCalculators.CategoryRangeCalculationHelper;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;

public abstract class CategoryAxisBase extends AxisBase<Double> {
    public CategoryAxisBase(final IRange<Double> initialVisibleRange, final IAxisModifierSurface modifierSurface) {
        super(initialVisibleRange, modifierSurface);
        // Set in the constructor so every subclass starts with category range calculation.
        this.setRangeCalculationHelper(new CategoryRangeCalculationHelper());
    }

    @Override
    public ICoordinateCalculator createCoordinateCalculator(final AxisParams params, final double min, final double max) {
        return CoordinateCalculatorFactory.createCategoryCalculator(params, min, max);
    }

    @Override
    public final Comparable fromDouble(double valueAsDouble) {
        return valueAsDouble;
    }

    @Override
    public Class<Double> getType() {
        return Double.class;
    }

    @Override
    public Class<? extends IRange<Double>> getVisibleRangeType() {
        return DoubleRange.class;
    }

    @Override
    public double toDouble(Comparable value) {
        // Accepts any Number, so Integer or Long values convert as well as Double; a non-Number
        // value throws ClassCastException.
        return ((Number) value).doubleValue();
    }

    @Override
    public boolean isCategoryAxis() {
        return true;
    }
}
