/*
 * Lets a component bind to the series that registered itself as IRenderableSeriesCore in a service
 * container, checked against the type given at construction.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.utility.Guard;

public class RenderableSeriesProviderBase<TRenderableSeries extends IRenderableSeriesCore> implements IAttachable {
	public TRenderableSeries renderableSeries;
	private final Class<TRenderableSeries> renderableSeriesType;
	private boolean attached;

	public RenderableSeriesProviderBase(Class<TRenderableSeries> renderableSeriesType) {
		this.renderableSeriesType = renderableSeriesType;
	}

	@Override
	public void attachTo(IServiceContainer services) {
        IRenderableSeriesCore series = services.getService(IRenderableSeriesCore.class);

        // Attaching again to the same series returns early; if the container holds no series and
        // none is held, it returns without marking itself attached.
        if(this.renderableSeries == series){
            return;
        }

		this.renderableSeries = Guard.instanceOf(series, renderableSeriesType);
		attached = true;
	}

	@Override
	public void detach() {
		this.renderableSeries = null;
		attached = false;
	}

	@Override
	public final boolean isAttached() {
		return attached;
	}

}
