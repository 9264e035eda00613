/*
 * Category axis with date-style labels: it defaults the text format to "dd MMM yyyy" and three
 * minor ticks per major, installs a category tick provider and a trade-chart label provider, and
 * holds a bar time frame value. A change to that value invalidates the element.
 */
package com.ixvevio.charting.visuals.axes;

import android.content.Context;

import com.ixvevio.charting.numerics.labelProviders.TradeChartAxisLabelProvider;
import com.ixvevio.charting.numerics.tickProviders.CategoryTickProvider;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;

public class CategoryDateAxis extends CategoryAxisBase implements ICategoryDateAxis {
    public final static String DEFAULT_TEXT_FORMATTING = "dd MMM yyyy";

    /**
     * Starts at -1 until setBarTimeFrame stores a value; any change calls invalidateElement.
     */
    public final SmartPropertyDouble barTimeFrameProperty = new SmartPropertyDouble(invalidateElement, -1);

    public CategoryDateAxis(Context context) {
        this(new DoubleRange(0d, 10d), new AxisModifierSurface(context));
    }

    public CategoryDateAxis(IRange<Double> initialVisibleRange, IAxisModifierSurface modifierSurface) {
        super(initialVisibleRange, modifierSurface);

        // Defaults are written with setWeakValue, while the public setters in these files use
        // setStrongValue.
        this.textFormattingProperty.setWeakValue(DEFAULT_TEXT_FORMATTING);
        this.minorsPerMajorProperty.setWeakValue(3);

        this.setTickProvider(new CategoryTickProvider());
        this.setLabelProvider(new TradeChartAxisLabelProvider());
    }

    @Override
    public double getBarTimeFrame() {
        return barTimeFrameProperty.getValue();
    }

    public void setBarTimeFrame(double value) {
        barTimeFrameProperty.setStrongValue(value);
    }
}
