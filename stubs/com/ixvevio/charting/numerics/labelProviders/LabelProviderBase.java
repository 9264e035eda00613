/* Part of the plain stand-in for the chart library: a label provider that hands the work to a
   label formatter, updated with its axis before each measure. */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.ComparableUtil;

public class LabelProviderBase implements ILabelProvider {
    private final ILabelFormatter formatter;
    private IAxisCore axis;

    public LabelProviderBase(ILabelFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public void attachTo(IServiceContainer services) {
        axis = services.getService(IAxisCore.class);
    }

    @Override
    public void detach() {
        axis = null;
    }

    @Override
    public boolean isAttached() {
        return axis != null;
    }

    @Override
    public void update() {
        IAxisCore axis = this.axis;
        if (axis != null) {
            formatter.update(axis);
        }
    }

    @Override
    public CharSequence formatLabel(Comparable dataValue) {
        return formatter.formatLabel(ComparableUtil.toDouble(dataValue));
    }

    @Override
    public CharSequence formatCursorLabel(Comparable dataValue) {
        return formatter.formatCursorLabel(ComparableUtil.toDouble(dataValue));
    }
}
