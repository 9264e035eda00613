/*
 * Registers the modifier collection with the chart's change-listener service while it is attached.
 * The service comes from the same container that the core attach stores.
 */
package com.ixvevio.charting.model;

import com.ixvevio.charting.modifiers.IChartModifierCore;
import com.ixvevio.charting.visuals.changeListener.IChartListener;
import com.ixvevio.charting.visuals.changeListener.IChartListenerService;
import com.ixvevio.core.IServiceContainer;

import java.util.Collection;

public abstract class ChartModifierCollectionBase<T extends IChartModifierCore>
        extends ChartModifierCollectionCore<T> implements IChartListener {

    public IChartListenerService changeService;

    public ChartModifierCollectionBase() {
        super();
    }

    public ChartModifierCollectionBase(Collection<T> toAdd) {
        super(toAdd);
    }

    @Override
    public void attachTo(IServiceContainer services, boolean subscribedToEvents) {
        // The core attach runs first, so the modifiers are attached before any change notification
        // can reach this listener.
        super.attachTo(services, subscribedToEvents);
        changeService = services.getService(IChartListenerService.class);
        changeService.addListener(this);
    }

    @Override
    public void detach() {
        // The listener is removed before the core detach, and the field is cleared so a later
        // attach fetches the service again.
        changeService.removeListener(this);
        changeService = null;

        super.detach();
    }

}
