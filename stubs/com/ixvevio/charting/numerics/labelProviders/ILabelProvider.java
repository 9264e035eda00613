/* Part of the plain stand-in for the chart library: gives an axis its labels. */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.core.framework.IAttachable;

public interface ILabelProvider extends IAttachable {
    void update();

    CharSequence formatLabel(Comparable dataValue);

    CharSequence formatCursorLabel(Comparable dataValue);
}
