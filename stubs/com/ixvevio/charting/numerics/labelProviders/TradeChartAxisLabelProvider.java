/* Part of the plain stand-in for the chart library: labels of a category axis; the stand-in labels
   each point by its index. */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.IAxisCore;

public class TradeChartAxisLabelProvider extends LabelProviderBase {
    public TradeChartAxisLabelProvider() {
        super(new IndexLabelFormatter());
    }

    private static final class IndexLabelFormatter implements ILabelFormatter {
        @Override
        public void update(IAxisCore axis) {
        }

        @Override
        public CharSequence formatLabel(double dataValue) {
            return String.valueOf(Math.round(dataValue));
        }

        @Override
        public CharSequence formatCursorLabel(double dataValue) {
            return formatLabel(dataValue);
        }
    }
}
