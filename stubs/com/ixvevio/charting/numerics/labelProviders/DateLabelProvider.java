/* Part of the plain stand-in for the chart library: date labels; by default in the axis's text
   formatting, or its sub-day formatting when the visible span is under a day. */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.charting.visuals.axes.IDateAxis;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.DateIntervalUtil;
import com.ixvevio.data.model.IRange;

import java.text.SimpleDateFormat;

public class DateLabelProvider extends LabelProviderBase {
    public DateLabelProvider() {
        this(new DateLabelFormatter());
    }

    public DateLabelProvider(ILabelFormatter formatter) {
        super(formatter);
    }

    private static final class DateLabelFormatter implements ILabelFormatter {
        private final SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy");

        @Override
        public void update(IAxisCore axis) {
            String pattern = axis.getTextFormatting();
            IRange range = axis.getVisibleRange();
            if (axis instanceof IDateAxis && range.getMaxAsDouble() - range.getMinAsDouble() < DateIntervalUtil.fromDays(1)) {
                pattern = ((IDateAxis) axis).getSubDayTextFormatting();
            }
            if (pattern != null) {
                format.applyPattern(pattern);
            }
        }

        @Override
        public CharSequence formatLabel(double dataValue) {
            return format.format(ComparableUtil.toDate(dataValue));
        }

        @Override
        public CharSequence formatCursorLabel(double dataValue) {
            return format.format(ComparableUtil.toDate(dataValue));
        }
    }
}
