/*
 * Adapts an aggregator callback for resize messages. It casts the parameter to ResizedMessage and
 * passes it, along with the list given at construction, to
 * ChangeListenerHelpers.onParentSurfaceResized.
 */
package com.ixvevio.charting.model;

import com.ixvevio.charting.utility.ChangeListenerHelpers;
import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.visuals.IChartResizeListener;
import com.ixvevio.core.common.Action1;

import java.util.List;

public final class ResizedMessageListener implements Action1 {

    /**
     * The list is stored by reference, so items added to it later are included when a message
     * arrives.
     */
    private final List<? extends IChartResizeListener> listeners;

    public ResizedMessageListener(List<? extends IChartResizeListener> listeners) {
        this.listeners = listeners;
    }

    @Override
    public void execute(Object parameter) {
        onResizedMessage((ResizedMessage) parameter);
    }

    public void onResizedMessage(final ResizedMessage message) {
        ChangeListenerHelpers.onParentSurfaceResized(listeners, message);
    }
}
