/* Part of the plain stand-in for the chart library: formats the labels of a pie series' segments. */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.core.framework.IAttachable;

public interface IPieSegmentLabelFormatter extends IAttachable {
}
