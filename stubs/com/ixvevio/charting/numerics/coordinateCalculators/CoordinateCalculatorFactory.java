/* Part of the plain stand-in for the chart library: makes coordinate calculators. Horizontal axes
   grow to the right and vertical ones upward, unless the coordinates are flipped. */
package com.ixvevio.charting.numerics.coordinateCalculators;

import com.ixvevio.charting.visuals.axes.AxisParams;

public final class CoordinateCalculatorFactory {
    private CoordinateCalculatorFactory() {
    }

    public static ICoordinateCalculator create(AxisParams params, double min, double max) {
        return new LinearCalculator(params, min, max);
    }

    /** Category axes map point indices linearly. */
    public static ICoordinateCalculator createCategoryCalculator(AxisParams params, double min, double max) {
        return new LinearCalculator(params, min, max);
    }

    public static ICoordinateCalculator createLogarithmicCalculator(AxisParams params, double min, double max, double logarithmicBase) {
        return new LogarithmicCalculator(params, min, max, logarithmicBase);
    }

    private static class LinearCalculator implements ICoordinateCalculator {
        private final double min;
        private final double max;
        private final int dimension;
        private final boolean inverted;

        LinearCalculator(AxisParams params, double min, double max) {
            this.min = min;
            this.max = max;
            this.dimension = params.viewportDimension;
            this.inverted = !params.isHorizontalAxis ^ params.flipCoordinates;
        }

        double scale(double value) {
            return value;
        }

        double unscale(double value) {
            return value;
        }

        @Override
        public float getCoordinate(double dataValue) {
            double low = scale(min);
            double span = scale(max) - low;
            double fraction = span == 0 ? 0 : (scale(dataValue) - low) / span;
            return (float) ((inverted ? 1 - fraction : fraction) * dimension);
        }

        @Override
        public double getDataValue(float coordinate) {
            double fraction = dimension == 0 ? 0 : coordinate / (double) dimension;
            double low = scale(min);
            return unscale(low + (inverted ? 1 - fraction : fraction) * (scale(max) - low));
        }

        @Override
        public double getMinAsDouble() {
            return min;
        }

        @Override
        public double getMaxAsDouble() {
            return max;
        }
    }

    private static final class LogarithmicCalculator extends LinearCalculator implements ILogarithmicCoordinateCalculator {
        private final double base;

        LogarithmicCalculator(AxisParams params, double min, double max, double base) {
            super(params, min, max);
            this.base = base;
        }

        @Override
        double scale(double value) {
            return Math.log(value) / Math.log(base);
        }

        @Override
        double unscale(double value) {
            return Math.pow(base, value);
        }

        @Override
        public double getLogarithmicBase() {
            return base;
        }
    }
}
