/*
 * Axis over java.util.Date values. It converts dates to and from doubles through ComparableUtil
 * and installs date tick, label and range calculation helpers. It keeps one text format for
 * whole-day labels and another for sub-day labels, and checks zoom limits against the span of a
 * range. With no explicit range, the visible range is one day on either side of construction time.
 */
package com.ixvevio.charting.visuals.axes;

import android.content.Context;

import com.ixvevio.charting.numerics.labelProviders.DateLabelProvider;
import com.ixvevio.charting.numerics.tickProviders.DateTickProvider;
import com.ixvevio.charting.visuals.axes.rangeCalculators.DateRangeCalculationHelper;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.DateIntervalUtil;
import com.ixvevio.data.model.DateRange;
import com.ixvevio.data.model.IRange;

import java.util.Date;

public class DateAxis extends AxisBase<Date> implements IDateAxis {

    public static final String DEFAULT_SUB_DAY_TEXT_FORMATTING = "HH:mm:ss";
    public static final String DEFAULT_TEXT_FORMATTING = "dd MMM yyyy";

    /**
     * Created without a default value; the constructor then sets "HH:mm:ss" as a weak value.
     */
    public final SmartProperty<String> subDayTextFormattingProperty = new SmartProperty<>(invalidateElement);

    public DateAxis(Context context) {
        this(createDefaultVisibleRange(), new AxisModifierSurface(context));
    }

    public DateAxis(IRange<Date> initialVisibleRange, IAxisModifierSurface modifierSurface) {
        super(initialVisibleRange, modifierSurface);

        textFormattingProperty.setWeakValue(DEFAULT_TEXT_FORMATTING);
        subDayTextFormattingProperty.setWeakValue(DEFAULT_SUB_DAY_TEXT_FORMATTING);
        minorsPerMajorProperty.setWeakValue(5);

        setTickProvider(new DateTickProvider());
        setLabelProvider(new DateLabelProvider());
        setRangeCalculationHelper(new DateRangeCalculationHelper());
    }

    @Override
    public boolean isZoomConstrainSatisfied(IRange<Date> range) {

        // The span is range.getDiff().getTime(), a millisecond count, compared with each limit; a
        // null limit leaves that side unbounded. Example: a two-hour range (7,200,000) satisfies a
        // minimum of 60,000 but fails a maximum of 3,600,000.
        Comparable minimalZoomConstrain = getMinimalZoomConstrain();
        Comparable maximumZoomConstrain = getMaximumZoomConstrain();

        return (minimalZoomConstrain == null ||
                toDouble(range.getDiff().getTime()) >= toDouble(minimalZoomConstrain))
                &&
                (maximumZoomConstrain == null ||
                        toDouble(range.getDiff().getTime()) <= toDouble(maximumZoomConstrain));
    }

    @Override
    public final Comparable fromDouble(double valueAsDouble) {
        return ComparableUtil.toDate(valueAsDouble);
    }

    @Override
    public final double toDouble(Comparable value) {
        return ComparableUtil.toDouble(value);
    }

    @Override
    public Class<Date> getType() {
        return Date.class;
    }

    @Override
    public Class<? extends Comparable> getZoomConstrainType() {
        // Zoom limits are Long values, matching the millisecond spans compared in
        // isZoomConstrainSatisfied.
        return Long.class;
    }

    @Override
    public Class<? extends IRange<Date>> getVisibleRangeType() {
        return DateRange.class;
    }

    @Override
    public String getSubDayTextFormatting() {
        return subDayTextFormattingProperty.getValue();
    }

    @Override
    public void setSubDayTextFormatting(String value) {
        subDayTextFormattingProperty.setStrongValue(value);
    }

    /**
     * Computed from the clock on each construction: now minus one day to now plus one day.
     */
    private static DateRange createDefaultVisibleRange() {
        Date now = new Date();
        Date min = new Date(now.getTime() - DateIntervalUtil.fromDays(1));
        Date max = new Date(now.getTime() + DateIntervalUtil.fromDays(1));
        return new DateRange(min, max);
    }
}
