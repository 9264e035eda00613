/*
 * Gives label formatters their pie series: attaching looks up the IPieRenderableSeries in the
 * given container, and detaching clears it.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.core.IServiceContainer;

public abstract class PieSegmentLabelFormatterBase implements IPieSegmentLabelFormatter {

	public IPieRenderableSeries renderableSeries;
	private boolean attached;

	@SuppressWarnings("rawtypes")
	@Override
	public void attachTo(IServiceContainer services) {
		renderableSeries = services.getService(IPieRenderableSeries.class);
		// The attached flag is set whatever the lookup returned.
		attached = true;
	}

	@Override
	public void detach() {
		attached  = false;
		renderableSeries = null;
	}

	@Override
	public final boolean isAttached() {
		return attached;
	}

}
