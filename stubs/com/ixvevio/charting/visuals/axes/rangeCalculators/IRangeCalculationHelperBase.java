/* Part of the plain stand-in for the chart library: works out an axis's data and maximum ranges. */
package com.ixvevio.charting.visuals.axes.rangeCalculators;

import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.data.model.IRange;

public interface IRangeCalculationHelperBase<T extends Comparable<T>> extends IAttachable {
    IRange<T> getDataRange(boolean bypassCache);

    IRange<T> getMaximumRange(boolean bypassCache);

    void onDataRangeChanged();
}
