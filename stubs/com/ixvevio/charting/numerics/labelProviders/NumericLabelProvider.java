/* Part of the plain stand-in for the chart library: numeric labels; by default in the axis's text
   formatting (a DecimalFormat pattern). */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.IAxisCore;

import java.text.DecimalFormat;

public class NumericLabelProvider extends LabelProviderBase {
    public NumericLabelProvider() {
        this(new NumericLabelFormatter());
    }

    public NumericLabelProvider(ILabelFormatter formatter) {
        super(formatter);
    }

    private static final class NumericLabelFormatter implements ILabelFormatter {
        private DecimalFormat labelFormat = new DecimalFormat("0.###");
        private DecimalFormat cursorFormat = labelFormat;

        private static DecimalFormat format(String pattern, DecimalFormat fallback) {
            if (pattern == null) {
                return fallback;
            }
            try {
                // DecimalFormat writes exponents without a sign: "0.##E+0" becomes "0.##E0"
                return new DecimalFormat(pattern.replace("E+", "E"));
            } catch (IllegalArgumentException e) {
                return fallback;
            }
        }

        @Override
        public void update(IAxisCore axis) {
            labelFormat = format(axis.getTextFormatting(), labelFormat);
            cursorFormat = format(axis.getCursorTextFormatting(), labelFormat);
        }

        @Override
        public CharSequence formatLabel(double dataValue) {
            return labelFormat.format(dataValue);
        }

        @Override
        public CharSequence formatCursorLabel(double dataValue) {
            return cursorFormat.format(dataValue);
        }
    }
}
