/*
 * Holds the modifiers of a pie chart and forwards pie-chart events to each of them. It mirrors the
 * XY modifier collection: attaching runs the base classes and then, if requested, subscribes to
 * pie rendered and resized messages and keeps the tokens. Integer change codes are routed by
 * switch to ChangeListenerHelpers or to local loops over the modifiers. Detaching unsubscribes
 * while the services are still stored.
 */
package com.ixvevio.charting.model;

import com.ixvevio.charting.modifiers.IPieChartModifier;
import com.ixvevio.charting.utility.ChangeListenerHelpers;
import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.visuals.PieChartRenderedMessage;
import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Action1;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.messaging.IEventAggregator;
import com.ixvevio.core.utility.messaging.MessageSubscriptionToken;

import java.util.Collection;

public class PieChartModifierCollection extends ChartModifierCollectionBase<IPieChartModifier> {

    /**
     * Both listeners are built once per collection and reused across attaches. The resize listener
     * receives this collection as its list.
     */
    private final PieRenderedMessageListener pieRenderedListener;
    private final ResizedMessageListener resizedListener;

    private MessageSubscriptionToken pieRenderedToken;
    private MessageSubscriptionToken resizedToken;

    public PieChartModifierCollection() {
        pieRenderedListener = new PieRenderedMessageListener(this);
        resizedListener = new ResizedMessageListener(this);
    }

    public PieChartModifierCollection(Collection<IPieChartModifier> toAdd) {
        super(toAdd);
        pieRenderedListener = new PieRenderedMessageListener(this);
        resizedListener = new ResizedMessageListener(this);
    }

    private void subscribeToEvents(IServiceContainer services) {
        IEventAggregator messenger = services.getService(IEventAggregator.class);
        // This subscribes to PieChartRenderedMessage, not the XY RenderedMessage, so only pie
        // render passes reach onPieRenderSurfaceRendered.
        pieRenderedToken = messenger.subscribe(PieChartRenderedMessage.class, pieRenderedListener);
        resizedToken = messenger.subscribe(ResizedMessage.class, resizedListener);
    }

    private void unsubscribeFromEvents() {
        IEventAggregator messenger = getServices().getService(IEventAggregator.class);
        messenger.unsubscribe(pieRenderedToken);
        messenger.unsubscribe(resizedToken);
    }


    @Override
    public void attachTo(IServiceContainer services, boolean subscribedToEvents) {
        // Subscription happens after the base attach, so all modifiers are attached before a
        // message can be delivered.
        super.attachTo(services, subscribedToEvents);
        if (subscribedToEvents) {
            subscribeToEvents(services);
        }
    }

    // 0: renderable series, 1: selected series, 2: segments, 3: selected segments
    @Override
    public void onCollectionChanged(int collection, CollectionChangedEventArgs<?> args) {
        // Codes other than 0 to 3 are ignored. Codes 0 and 1 go to the shared helpers, and codes 2
        // and 3 go to the local segment loops.
        switch (collection) {
            case 0:
                ChangeListenerHelpers.onRenderableSeriesCollectionChanged(
                        this, (CollectionChangedEventArgs) args);
                break;
            case 2:
                onSegmentsCollectionChanged((CollectionChangedEventArgs<IPieSegment>) args);
                break;
            case 1:
                ChangeListenerHelpers.onSelectedSeriesCollectionChanged(this,
                        (CollectionChangedEventArgs) args);
                break;
            case 3:
                onSelectedSegmentsCollectionChanged(
                        (CollectionChangedEventArgs<IPieSegment>) args);
                break;
        }
    }

    // 0: renderable series, 2: segments
    @Override
    public void onPropertyChanged(int propertyChanged) {
        // Only codes 0 and 2 are handled, and any other property code is ignored.
        switch (propertyChanged) {
            case 0:
                ChangeListenerHelpers.onRenderableSeriesDrasticallyChanged(this);
                break;
            case 2:
                onSegmentCollectionDrasticallyChanged();
                break;

        }
    }

    public final void onSegmentCollectionDrasticallyChanged() {
        // The size is read once and each modifier is reached by index, so the loop covers the
        // modifiers present at the start.
        int size = this.size();
        for (int i = 0; i < size; i++) {
            this.get(i).onSegmentCollectionDrasticallyChanged();
        }
    }

    public final void onSegmentsCollectionChanged(CollectionChangedEventArgs<IPieSegment> args) {
        int size = this.size();
        for (int i = 0; i < size; i++) {
            this.get(i).onSegmentsCollectionChanged(args);
        }
    }

    public final void onSelectedSegmentsCollectionChanged(CollectionChangedEventArgs<IPieSegment> args) {
        int size = this.size();
        for (int i = 0; i < size; i++) {
            this.get(i).onSelectedSegmentsCollectionChanged(args);
        }
    }

    public final void onPieRenderSurfaceRendered(PieChartRenderedMessage message) {
        int size = this.size();
        for (int i = 0; i < size; i++) {
            this.get(i).onPieRenderSurfaceRendered(message);
        }
    }

    @Override
    public void detach() {
        // This must run before super.detach, which sets to null the services that
        // unsubscribeFromEvents reads.
        if (isSubscribedToEvents()) {
            unsubscribeFromEvents();
        }
        super.detach();
    }

    /**
     * Adapts the aggregator's Action1 callback to the pie collection. A parameter that is not a
     * PieChartRenderedMessage fails the cast in execute with ClassCastException.
     */
    public static class PieRenderedMessageListener implements Action1 {
        private final PieChartModifierCollection collection;

        public PieRenderedMessageListener(PieChartModifierCollection collection) {
            this.collection = collection;
        }

        @Override
        public void execute(Object parameter) {
            onPieRenderedMessage((PieChartRenderedMessage) parameter);
        }

        public void onPieRenderedMessage(final PieChartRenderedMessage message) {
            collection.onPieRenderSurfaceRendered(message);
        }
    }

}
